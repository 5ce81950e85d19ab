/*
 * Holds no state, and both constructors do nothing, so any behaviour comes from subclasses.
 */
package keys;

/**
 * Base of the serializable keys (features, commands, content recipes, search providers) under
 * which bindings are looked up; subclasses give equality.
 */
public abstract class BaseKey {
    public BaseKey() {
    }

    /**
     * The form the keys' constructors call; the flags are not used.
     */
    public BaseKey(int flags) {
    }
}
