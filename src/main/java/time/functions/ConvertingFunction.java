package time.functions;

import java.io.Serializable;
import java.time.Duration;
import java.time.temporal.TemporalUnit;
import java.util.function.Function;


/**
 * Turns a count into a {@link Duration} of a temporal unit (mode 0),
 * or casts a {@link ValueToken} to a given class (any other mode).
 */
public final class ConvertingFunction implements Function<Object, Object> {
  /**
   * Selects the conversion done by {@link #apply}.
   */
  public final int mode;
  /**
   * The {@link TemporalUnit} or the {@link Class} used by the conversion.
   */
  public final Object unit;

  public ConvertingFunction(int der, Serializable ur) {
    mode = der;
    unit = ur;
  }

  @Override
  public final Object apply(Object data) {
    switch (mode) {
      case 0:
        // Mode 0 needs a Long count and a TemporalUnit; a null count throws on unboxing.
        return Duration.of((Long) data, (TemporalUnit) unit);
      default:
        // Other modes need a Class unit; null passes through, and a non-instance throws
        // ClassCastException.
        return ((Class) unit).cast(data);
    }
  }
}
