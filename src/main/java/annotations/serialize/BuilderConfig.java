package annotations.serialize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.fasterxml.jackson.databind.annotation.NoClass;

/**
 * Annotation that names a builder type class.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface BuilderConfig
{
        /**
         * "BuilderType" type to use.
         *
         * @return builder type class; {@code DefaultBuilderType.class} if not set.
         */
        Class value() default NoClass.class;
}
