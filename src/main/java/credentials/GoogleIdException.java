/*
 * Checked exception that only wraps a given throwable as its cause.
 */
package credentials;

public final class GoogleIdException extends Exception {
    public GoogleIdException(Throwable th) {
        super(th);
    }
}
