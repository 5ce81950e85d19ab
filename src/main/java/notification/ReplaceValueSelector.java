/*
 * Selector for push-token loaders: after checking that the resolver is non-null, it returns the
 * loaded third argument and ignores the default passed second.
 */
package notification;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import app.installation.LocalStorageResolver;

public final class ReplaceValueSelector implements Function3 {
    public static final ReplaceValueSelector INSTANCE = new ReplaceValueSelector();

    @Override
    public Object invoke(Object localStorageResolver, Object str, Object t) {
        Intrinsics.checkNotNullParameter((LocalStorageResolver) localStorageResolver, "<unused var>");
        return t;
    }
}
