package annotations.serialize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation that refers to a class.
 */

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassRefAnnotation
{
    /**
     * There is no default, so every use must name a class.
     */
    Class value();
}
