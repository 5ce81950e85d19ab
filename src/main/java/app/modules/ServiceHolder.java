package app.modules;

import lazy.LazyValue;

import ui.ThemeValueProvider;

/**
 * Holds three shared lazily built values, each wrapping a provider created with a fixed integer
 * argument.
 * (The first, the Elvetix check-in's success event; the other two, whose providers are not in the
 * build, wait in ServiceHolderUnusedParts.)
 */
public final class ServiceHolder {
    public static final LazyValue firstService = new LazyValue(new ThemeValueProvider(1));
}
