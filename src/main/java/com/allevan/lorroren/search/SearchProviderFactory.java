/*
 * Binding factory that returns a new SearchFeature on each call, ignoring both arguments.
 */
package com.allevan.lorroren.search;

import functions.BindingFactory;

public final class SearchProviderFactory implements BindingFactory {
    @Override
    public final Object provide(Object $this$provide, Object it) {
        return new SearchFeature();
    }
}
