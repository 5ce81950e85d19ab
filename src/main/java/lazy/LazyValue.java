/*
 * A memo cell: getValue casts loader to Function0 and calls it only while value is null.
 */
package lazy;

/**
 * A value computed on first use by its loader (a Function0) and kept; the value may also be set
 * directly, in which case the loader never runs.
 */
public final class LazyValue {
    public Object value;
    public final Object loader;

    public LazyValue(Object loader) {
        this.loader = loader;
    }

    /** The value: the loader runs on the first read, and its result is kept for the later ones. */
    public Object getValue() {
        // Null marks a value not yet loaded, so a loader that returns null runs again on every
        // read.
        if (value == null) {
            value = ((kotlin.jvm.functions.Function0) loader).invoke();
        }
        return value;
    }
}
