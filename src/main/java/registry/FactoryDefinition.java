package registry;

/**
 * The parameters given to a resolve call, handed on to the binding's factory.
 */
public final class FactoryDefinition {
    public final Object[] args;

    public FactoryDefinition(Object... args) {
        this.args = args;
    }
}
