/*
 * Keeps a static, insertion-ordered table that maps a unit name to a pair of a ScaleFunction and a
 * ConvertingFunction making a Duration in the matching ChronoUnit, filled once at class load.
 * describeUnits joins the table's keys into a quoted string, and each instance only holds one
 * chosen pair.
 */
package time.functions;

import text.ApiClient;

import streams.CollectorFactory;

import scaling.ScaleFunction;

import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;

import units.UnitNames;

/**
 * Time units by name, each with its pair of functions.
 */
public final class UnitSpecs {
    /**
     * LinkedHashMap keeps insertion order, so the names come out from nanos to days; a name
     * repeated by UnitNames would replace the earlier value and keep its old position.
     */
    public static final LinkedHashMap<String, FunctionPair> unitsByName = new LinkedHashMap<>();
    static {
        // Mode 0 makes the second function turn a Long count into a Duration; for example, 5 with
        // NANOS gives Duration.ofNanos(5).
        unitsByName.put(UnitNames.nanos(),
            new FunctionPair(new ScaleFunction(7), new ConvertingFunction(0, ChronoUnit.NANOS)));
        unitsByName.put(UnitNames.micros(),
            new FunctionPair(new ScaleFunction(10), new ConvertingFunction(0, ChronoUnit.MICROS)));
        unitsByName.put(UnitNames.millis(),
            new FunctionPair(new ScaleFunction(3), new ConvertingFunction(0, ChronoUnit.MILLIS)));
        unitsByName.put(UnitNames.seconds(),
            new FunctionPair(new ScaleFunction(4), new ConvertingFunction(0, ChronoUnit.SECONDS)));
        unitsByName.put(UnitNames.minutes(),
            new FunctionPair(new ScaleFunction(5), new ConvertingFunction(0, ChronoUnit.MINUTES)));
        unitsByName.put(UnitNames.hours(),
            new FunctionPair(new ScaleFunction(6), new ConvertingFunction(0, ChronoUnit.HOURS)));
        unitsByName.put(UnitNames.halfDays(),
            new FunctionPair(new ScaleFunction(8), new ConvertingFunction(0, ChronoUnit.HALF_DAYS)));
        unitsByName.put(UnitNames.days(),
            new FunctionPair(new ScaleFunction(9), new ConvertingFunction(0, ChronoUnit.DAYS)));
    }
    public final FunctionPair workSpec;

    public UnitSpecs(FunctionPair sp) {
        workSpec = sp;
    }

    /**
     * Returns the joined unit names, wrapped in double quotes.
     */
    public static String describeUnits() {
        // The result puts a double quote before and after whatever the joining collector makes of
        // the names.
        return ApiClient.appendAll(new StringBuilder("\""),
            (String) unitsByName.keySet().stream().collect(CollectorFactory.joining()), "\"");
    }
}
