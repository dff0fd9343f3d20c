package annotations.serialize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.fasterxml.jackson.databind.util.Converter;
import com.fasterxml.jackson.databind.KeyDeserializer;
import com.fasterxml.jackson.databind.JsonDeserializer;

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
    Class using() default JsonDeserializer.None.class;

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
    Class keyUsing() default KeyDeserializer.None.class;

    /**
     * Type to use for contents (elements or Map values); {@code Void.class} if none.
     */
    Class contentAs() default Void.class;

    /**
     * Handler to use for contents (elements or Map values).
     */
    Class contentUsing() default JsonDeserializer.None.class;

    /**
     * Converter to apply to the value.
     */
    Class converter() default Converter.None.class;

    /**
     * Converter to apply to contents (elements or Map values).
     */
    Class contentConverter() default Converter.None.class;

    /**
     * Builder class to use; {@code Void.class} if none.
     */
    Class builder() default Void.class;
}
