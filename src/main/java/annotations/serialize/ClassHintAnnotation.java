package annotations.serialize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation that gives a class as a type hint.
 */

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassHintAnnotation
{
    /**
     * Hinted class.
     */
    Class value();
}
