/*
 * Stateless shared factory: it null-checks the key and container, then returns a RegistrationSaver
 * that writes Registration values to that container under that key.
 */
package notification;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.installation.LocalStorage;
import app.installation.LocalStorageKey;

public final class RegistrationStoreFactory implements Function2 {
    public static final RegistrationStoreFactory INSTANCE = new RegistrationStoreFactory();

    @Override
    public Object invoke(Object rawKey, Object rawContainer) {
        LocalStorageKey key = (LocalStorageKey) rawKey;
        LocalStorage container = (LocalStorage) rawContainer;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(container, "container");
        return new RegistrationSaver(container, key);
    }
}
