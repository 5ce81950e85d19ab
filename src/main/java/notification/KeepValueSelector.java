/*
 * Selector handed to registration loaders: it checks that the resolver is non-null, ignores the
 * default passed as the second argument, and returns the loaded third argument unchanged.
 */
package notification;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import app.installation.LocalStorageResolver;

public final class KeepValueSelector implements Function3 {
    public static final KeepValueSelector INSTANCE = new KeepValueSelector();

    @Override
    public Object invoke(Object localStorageResolver, Object registration, Object t) {
        Intrinsics.checkNotNullParameter((LocalStorageResolver) localStorageResolver, "<unused var>");
        return t;
    }
}
