/*
 * Merges by replacement. After checking that the resolver is non-null, it ignores both the
 * resolver and the second argument and returns the third, so freshly read data always wins over
 * the fallback.
 */
package inbox;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.installation.LocalStorageResolver;

public final class ReplaceMerger implements Function3 {
    public static final ReplaceMerger INSTANCE = new ReplaceMerger();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Intrinsics.checkNotNullParameter((LocalStorageResolver) obj, "<unused var>");
        return obj3;
    }
}
