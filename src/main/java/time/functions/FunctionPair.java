package time.functions;

import java.util.function.Function;

/**
 * Holder of a {@link Function} and a {@link ConvertingFunction}.
 */
public final class FunctionPair {
  /**
   * Both are stored as given, without checks, and may be null.
   */
  public final Function fun;
  public final ConvertingFunction func;

  public FunctionPair(Function f, ConvertingFunction cf) {
    fun = f;
    func = cf;
  }
}
