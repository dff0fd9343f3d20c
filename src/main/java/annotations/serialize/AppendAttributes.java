package annotations.serialize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation listing attribute and property entries to append.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AppendAttributes
{
    /**
     * Properties to add
     */
    AppendProperty[] props() default { };

    /**
     * Attributes to add
     */
    AppendAttribute[] attrs()  default { };

    /**
     * Whether the added entries are prepended ({@code true})
     * or appended ({@code false}).
     */
    boolean prepend() default false;
}
