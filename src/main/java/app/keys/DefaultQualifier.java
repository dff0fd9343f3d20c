/*
 * A memberless annotation that forType uses as the qualifier placeholder.
 */
package app.keys;

public @interface DefaultQualifier {}
