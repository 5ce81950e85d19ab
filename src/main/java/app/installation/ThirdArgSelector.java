package app.installation;

import app.collections.Intrinsics;

import app.functions.Merger;

/**
 * Ignores the resolver and the default and returns the loaded value as is.
 */
public final class ThirdArgSelector implements Merger {
    public static final ThirdArgSelector INSTANCE = new ThirdArgSelector();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Intrinsics.e((LocalStorageResolver) obj, "<unused var>");
        return obj3;
    }
}
