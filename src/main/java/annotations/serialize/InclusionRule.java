package annotations.serialize;

/**
 * Rules that specify which values are included.
 */
public enum InclusionRule
{
    /**
     * Include always, regardless of value.
     */
    ALWAYS,

    /**
     * Include only non-null values.
     */
    NON_NULL,

    /**
     * Include only values other than the default.
     */
    NON_DEFAULT,

    /**
     * Include only non-empty values.
     */
    NON_EMPTY,

    /**
     * Use the inclusion rule given elsewhere.
     */
    DEFAULT_INCLUSION;

    /**
     * These constants are the values of ObjectSerializationConfig#include(), whose default is
     * DEFAULT_INCLUSION.
     */
    private InclusionRule() { }
}
