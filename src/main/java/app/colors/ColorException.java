/*
 * An unchecked exception that only wraps a cause throwable.
 */
package app.colors;

public final class ColorException extends RuntimeException {
    public ColorException(Throwable th) {
        super(th);
    }
}
