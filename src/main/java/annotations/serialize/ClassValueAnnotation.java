package annotations.serialize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class annotation that names a value {@link Class}.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassValueAnnotation {
  /**
   * Value class.
   */
  Class value();
}
