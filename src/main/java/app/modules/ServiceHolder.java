package app.modules;

import app.filtering.ConstantSupplier;

import app.lang.LazyValue;

import app.ui.widgets.ConfigProvider;

import filterselector.ValueSupplier;

import ui.ThemeValueProvider;

/**
 * Holds three shared lazily built values, each wrapping a provider created with a fixed integer
 * argument.
 */
public final class ServiceHolder {
    public static final LazyValue firstService = new LazyValue(new ThemeValueProvider(1));
    public static final LazyValue secondService = new LazyValue(new ConfigProvider(5));
    public static final LazyValue thirdService = new LazyValue(new ValueSupplier(3));

    static {
        // The instance is not kept.
        new LazyValue(new ConstantSupplier(3));
    }
}
