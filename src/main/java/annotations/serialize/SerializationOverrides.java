package annotations.serialize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import converters.ValueConverter;
import databind.DefaultKeyHandler;
import databind.DefaultUsingHandler;

/**
 * Annotation that configures the handlers, converters, builder and types
 * used for an annotated element.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializationOverrides
{
    /**
     * Handler class to use for the value.
     */
    Class using() default DefaultUsingHandler.class;

    /**
     * Type to use instead of the declared one; {@code Void.class} if none.
     */
    Class as() default Void.class;

    /**
     * Type to use for Map keys; {@code Void.class} if none.
     */
    Class keyAs() default Void.class;

    /**
     * Handler to use for Map keys.
     */
    Class keyUsing() default DefaultKeyHandler.class;

    /**
     * Type to use for contents (elements or Map values); {@code Void.class} if none.
     */
    Class contentAs() default Void.class;

    /**
     * Handler to use for contents (elements or Map values).
     */
    Class contentUsing() default DefaultUsingHandler.class;

    /**
     * Converter to apply to the value.
     */
    Class converter() default ValueConverter.class;

    /**
     * Converter to apply to contents (elements or Map values).
     */
    Class contentConverter() default ValueConverter.class;

    /**
     * Builder class to use; {@code Void.class} if none.
     */
    Class builder() default Void.class;
}
