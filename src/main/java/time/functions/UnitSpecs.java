package time.functions;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.stream.Collectors;

/**
 * Time units by name, each with its pair of functions.
 */
public final class UnitSpecs {
    /**
     * LinkedHashMap keeps insertion order, so describeUnits lists the names in the order put
     * below. A repeated name replaces the earlier pair but keeps its place. The map is public and
     * mutable.
     */
    public static final LinkedHashMap<String, FunctionPair> unitsByName = new LinkedHashMap<>();
    static {
        // Every ConvertingFunction here uses mode 0, turning a Long count into a Duration of its
        // ChronoUnit.
        unitsByName.put(ChronoUnit.NANOS.name(),
            new FunctionPair((java.util.function.Function) (d -> ((Duration) d).toNanos()), new ConvertingFunction(0, ChronoUnit.NANOS)));
        unitsByName.put(ChronoUnit.MICROS.name(),
            new FunctionPair((java.util.function.Function) (d -> ((Duration) d).toNanos() / 1000), new ConvertingFunction(0, ChronoUnit.MICROS)));
        unitsByName.put(ChronoUnit.MILLIS.name(),
            new FunctionPair((java.util.function.Function) (d -> ((Duration) d).toMillis()), new ConvertingFunction(0, ChronoUnit.MILLIS)));
        unitsByName.put(ChronoUnit.SECONDS.name(),
            new FunctionPair((java.util.function.Function) (d -> ((Duration) d).getSeconds()), new ConvertingFunction(0, ChronoUnit.SECONDS)));
        unitsByName.put(ChronoUnit.MINUTES.name(),
            new FunctionPair((java.util.function.Function) (d -> ((Duration) d).toMinutes()), new ConvertingFunction(0, ChronoUnit.MINUTES)));
        unitsByName.put(ChronoUnit.HOURS.name(),
            new FunctionPair((java.util.function.Function) (d -> ((Duration) d).toHours()), new ConvertingFunction(0, ChronoUnit.HOURS)));
        unitsByName.put(ChronoUnit.HALF_DAYS.name(),
            new FunctionPair((java.util.function.Function) (d -> ((Duration) d).toHours() / 12), new ConvertingFunction(0, ChronoUnit.HALF_DAYS)));
        unitsByName.put(ChronoUnit.DAYS.name(),
            new FunctionPair((java.util.function.Function) (d -> ((Duration) d).toDays()), new ConvertingFunction(0, ChronoUnit.DAYS)));
    }
    public final FunctionPair workSpec;

    public UnitSpecs(FunctionPair sp) {
        workSpec = sp;
    }

    /**
     * Returns the joined unit names, wrapped in double quotes.
     */
    public static String describeUnits() {
        // The cast assumes the collector yields a String; the joined names sit between two double
        // quotes.
        return new StringBuilder("\"").append(
            (String) unitsByName.keySet().stream().collect(Collectors.joining("\", \""))).append("\"").toString();
    }
}
