/*
 * Holds at most one non-null value. The no-argument constructor makes an empty holder and the
 * other rejects null with NullPointerException. get throws NoSuchElementException when empty, so
 * call isPresent first.
 */
package app.view2;

import java.util.NoSuchElementException;

public final class Optional<T> {

    public final T value;

    public Optional() {
        this.value = null;
    }

    public Optional(T value) {
        if (value == null) {
            throw new NullPointerException("value for optional is empty.");
        }
        this.value = value;
    }

    public final T get() {
        T value = this.value;
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public final boolean isPresent() {
        return this.value != null;
    }
}
