package annotations.serialize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation that names a value type class.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ValueTypeAnnotation {
  /**
   * Value class.
   */
  Class value();
}
