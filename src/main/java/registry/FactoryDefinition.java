/*
 * Carries a resolve call's arguments to the bound factory under two names for one array.
 */
package registry;

/**
 * The parameters given to a resolve call, handed on to the binding's factory.
 */
public final class FactoryDefinition {
    public final Object[] args;

    // the same parameters, under the name the filtering binding (ServiceBindings kind 0) reads them by
    public final Object[] values;

    public FactoryDefinition(Object... args) {
        this.args = args;
        // The same array as args, not a copy.
        this.values = args;
    }
}
