/*
 * Writes a ZonedDateTime as a JSON field name, not a value, and picks the text from the provider's
 * config. A zone-id feature gives the ISO zoned form. Otherwise the key-timestamp feature gives a
 * number, and without either feature the ISO offset form is used.
 */
package serialization;

import collections.ByteUtils;

import databind.FetchChallengeContinuation;
import databind.SerializationConfig;
import databind.SerializationFeature;
import databind.SerializerProvider;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import jsoncore.JsonGenerator;

public final class ZonedDateTimeSerializer extends FetchChallengeContinuation {

    /**
     * Shared instance; serialize keeps no state between calls.
     */
    public static final ZonedDateTimeSerializer INSTANCE = new ZonedDateTimeSerializer();

    @Override
    public final void serialize(Object obj, JsonGenerator generator, SerializerProvider provider) {
        ZonedDateTime zonedDateTime = (ZonedDateTime)obj;
        SerializationFeature feature = SerializationFeature.WRITE_DATES_WITH_ZONE_ID;
        SerializationConfig config = provider.config;
        // The zone-id feature is checked first, so it wins even when timestamp keys are also
        // enabled.
        if (config.isEnabled(feature)) {
            generator.writeFieldName(DateTimeFormatter.ISO_ZONED_DATE_TIME.format(zonedDateTime));
        } else if (config.isEnabled(SerializationFeature.WRITE_DATE_KEYS_AS_TIMESTAMPS)) {
            // Within timestamp keys, the nanosecond feature chooses between seconds plus nanos and
            // plain milliseconds.
            if (config.isEnabled(SerializationFeature.WRITE_DATE_TIMESTAMPS_AS_NANOSECONDS)) {
                long epochSecond = zonedDateTime.toEpochSecond();
                generator.writeFieldName(ByteUtils.toDecimal(zonedDateTime.getNano(), epochSecond).toString());
            } else {
                // Epoch milliseconds from the instant, so the zone does not affect the number; one
                // second past the epoch gives "1000".
                generator.writeFieldName(String.valueOf(zonedDateTime.toInstant().toEpochMilli()));
            }
        } else {
            // The offset form keeps the offset but drops any region zone id.
            generator.writeFieldName(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(zonedDateTime));
        }
    }

    public ZonedDateTimeSerializer() {
        super(0);
    }
}
