/*
 * Stateless Function3 that null-checks its first argument as a LocalStorageResolver, ignores the
 * second and returns the third unchanged. StoredPropertyReader's value therefore passes through as
 * is.
 */
package app.permissions;

import app.installation.LocalStorageResolver;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class StorageDefaultValueFactory implements Function3 {
    public static final StorageDefaultValueFactory INSTANCE = new StorageDefaultValueFactory();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Intrinsics.checkNotNullParameter((LocalStorageResolver) obj, "<unused var>");
        return obj3;
    }
}
