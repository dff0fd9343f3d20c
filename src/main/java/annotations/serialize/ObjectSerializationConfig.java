package annotations.serialize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.fasterxml.jackson.databind.util.Converter;
import com.fasterxml.jackson.databind.JsonSerializer;

/**
 * Annotation that configures the serializers, converters, types,
 * inclusion and typing used for an annotated element.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ObjectSerializationConfig
{
    /**
     * Serializer class to use for the value.
     *
     * @return serializer class; or {@link DefaultSerializerHandler} if not used
     */
    Class using() default JsonSerializer.None.class;

    /**
     * Serializer class to use for Map keys.
     */
    Class keyUsing() default JsonSerializer.None.class;

    /**
     * Type to use for Map keys; {@code Void.class} if none.
     */
    Class keyAs() default Void.class;

    /**
     * Serializer class to use for null values.
     */
    Class nullsUsing() default JsonSerializer.None.class;

    /**
     * Type to use instead of the declared one; {@code Void.class} if none.
     */
    Class as() default Void.class;

    /**
     * Type to use for contents (elements or Map values); {@code Void.class} if none.
     */
    Class contentAs() default Void.class;

    /**
     * Converter to apply to the value.
     */
    Class converter() default Converter.None.class;

    /**
     * Converter to apply to contents (elements or Map values).
     */
    Class contentConverter() default Converter.None.class;

    /**
     * Serializer class to use for contents (elements or Map values).
     */
    Class contentUsing() default JsonSerializer.None.class;

    /**
     * Inclusion rule for the value.
     */
    InclusionRule include() default InclusionRule.DEFAULT_INCLUSION;

    /**
     * Typing mode for the value.
     */
    TypingMode typing() default TypingMode.DEFAULT_TYPING;
}
