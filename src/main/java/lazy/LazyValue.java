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
}
