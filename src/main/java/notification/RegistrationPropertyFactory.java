/*
 * Creates a RegistrationLoader for a non-null key and container. It pairs the loader with
 * KeepValueSelector and a null default, so a missing registration reads as null.
 */
package notification;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.installation.LocalStorage;
import app.installation.LocalStorageKey;

public final class RegistrationPropertyFactory implements Function2 {
    @Override
    public Object invoke(Object rawKey, Object rawContainer) {
        LocalStorageKey key = (LocalStorageKey) rawKey;
        LocalStorage container = (LocalStorage) rawContainer;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(container, "container");
        return new RegistrationLoader(key, container, KeepValueSelector.INSTANCE, null);
    }
}
