package serialization;

import com.fasterxml.jackson.datatype.jsr310.DecimalUtils;

import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import com.fasterxml.jackson.core.JsonGenerator;

/**
 * Serializes a ZonedDateTime as a JSON field name; the enabled features pick the key format.
 */
public final class ZonedDateTimeSerializer extends JsonSerializer {

    public static final ZonedDateTimeSerializer INSTANCE = new ZonedDateTimeSerializer();

    @Override
    public final void serialize(Object obj, JsonGenerator generator, SerializerProvider provider) throws IOException {
        ZonedDateTime zonedDateTime = (ZonedDateTime)obj;
        SerializationFeature feature = SerializationFeature.WRITE_DATES_WITH_ZONE_ID;
        SerializationConfig config = provider.getConfig();
        // The zone-id check runs first, so it wins over the timestamp features when both are
        // enabled.
        if (config.isEnabled(feature)) {
            generator.writeFieldName(DateTimeFormatter.ISO_ZONED_DATE_TIME.format(zonedDateTime));
        } else if (config.isEnabled(SerializationFeature.WRITE_DATE_KEYS_AS_TIMESTAMPS)) {
            // Nanosecond keys combine epoch seconds with the nano-of-second part, so
            // sub-millisecond precision survives.
            if (config.isEnabled(SerializationFeature.WRITE_DATE_TIMESTAMPS_AS_NANOSECONDS)) {
                long epochSecond = zonedDateTime.toEpochSecond();
                generator.writeFieldName(DecimalUtils.toBigDecimal(epochSecond, zonedDateTime.getNano()).toString());
            } else {
                generator.writeFieldName(String.valueOf(zonedDateTime.toInstant().toEpochMilli()));
            }
        } else {
            // With neither feature enabled the key keeps only the offset, so the region id is
            // dropped.
            generator.writeFieldName(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(zonedDateTime));
        }
    }

    public ZonedDateTimeSerializer() {
        super();
    }
}
