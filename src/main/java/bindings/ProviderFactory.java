/*
 * Holds a kind and, on each create, builds a new FragmentDelegate for that kind and passes the
 * receiver and parameters through, so no delegate is kept between calls.
 */
package bindings;

import functions.BindingFactory;

/**
 * View model factory picked by kind: the kinds FragmentDelegate builds (kind 3,
 * LocationListModule's LocationListViewModel), as the binding factory a view model registration
 * takes.
 */
public final class ProviderFactory implements BindingFactory {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(Object receiver, Object parameters) {
        return new FragmentDelegate(kind).create(receiver, parameters);
    }
}
