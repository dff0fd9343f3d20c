package annotations.serialize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.fasterxml.jackson.databind.annotation.JsonAppend;

/**
 * Annotation listing attribute and property entries to append.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AppendAttributes
{
    /**
     * Properties to add
     */
    JsonAppend.Prop[] props() default { };

    /**
     * Attributes to add
     */
    JsonAppend.Attr[] attrs()  default { };

    /**
     * Whether the added entries are prepended ({@code true})
     * or appended ({@code false}).
     */
    boolean prepend() default false;
}
