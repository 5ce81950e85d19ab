/*
 * Combiner for StoredValue that ignores the default and returns the loaded value; the resolver
 * argument must still be non-null.
 */
package app.installation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

public final class ThirdArgSelector implements Function3 {
    public static final ThirdArgSelector INSTANCE = new ThirdArgSelector();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Intrinsics.checkNotNullParameter((LocalStorageResolver) obj, "<unused var>");
        return obj3;
    }
}
