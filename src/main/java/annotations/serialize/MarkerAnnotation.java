package annotations.serialize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation without members, kept at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MarkerAnnotation {}
