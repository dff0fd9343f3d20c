package annotations.serialize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation naming the build method and the with-method prefix of a builder.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface BuilderNames
{
        /**
         * Name of the build method.
         */
        String buildMethodName() default "build";

        /**
         * Prefix of the with-methods.
         */
        String withPrefix() default "with";
}
