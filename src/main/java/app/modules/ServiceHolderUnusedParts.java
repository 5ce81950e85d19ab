/*
 * Holds two LazyValue fields, each wrapping a supplier of a given kind; both are set when the
 * class is initialised. The static block also builds a LazyValue over ConstantSupplier kind 3.
 */
package app.modules;

import app.filtering.ConstantSupplier;

import app.lang.LazyValue;

import app.ui.widgets.ConfigProvider;

import filterselector.ValueSupplier;

// ServiceHolder's values whose providers are not in the build (the check-in's failure event of
// app.ui.widgets.ConfigProvider kind 5, the registration event of filterselector.ValueSupplier
// kind 3, the deep link event of app.filtering.ConstantSupplier kind 3); moved here, out of the
// build, until they come in.
final class ServiceHolderUnusedParts {
    public static final LazyValue secondService = new LazyValue(new ConfigProvider(5));
    public static final LazyValue thirdService = new LazyValue(new ValueSupplier(3));

    static {
        // The instance is not kept.
        new LazyValue(new ConstantSupplier(3));
    }
}
