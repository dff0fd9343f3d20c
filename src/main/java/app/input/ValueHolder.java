/*
 * Holds one fixed value plus a mutable flag that starts false.
 */
package app.input;

public final class ValueHolder {

    public final Object value;
    public boolean flag;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
