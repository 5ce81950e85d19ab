/*
 * Builds a PushTokenLoader for a storage key and container, using ReplaceValueSelector and the
 * default given at construction.
 */
package notification;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.installation.LocalStorage;
import app.installation.LocalStorageKey;

public final class PushTokenPropertyFactory implements Function2 {
    public final Object defaultValue;

    public PushTokenPropertyFactory(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public Object invoke(Object rawKey, Object rawContainer) {
        LocalStorageKey key = (LocalStorageKey) rawKey;
        LocalStorage container = (LocalStorage) rawContainer;
        // Both arguments must be non-null; these checks throw before any loader is made.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(container, "container");
        return new PushTokenLoader(key, container, ReplaceValueSelector.INSTANCE, this.defaultValue);
    }
}
