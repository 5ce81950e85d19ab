/*
 * Stateless shared factory: after null-checking the key and container, it returns a PushTokenSaver
 * that writes to that container under that key. The saver's constructor takes them in container,
 * key order.
 */
package notification;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.installation.LocalStorage;
import app.installation.LocalStorageKey;

public final class PushTokenStoreFactory implements Function2 {
    public static final PushTokenStoreFactory INSTANCE = new PushTokenStoreFactory();

    @Override
    public Object invoke(Object rawKey, Object rawContainer) {
        LocalStorageKey key = (LocalStorageKey) rawKey;
        LocalStorage container = (LocalStorage) rawContainer;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(container, "container");
        return new PushTokenSaver(container, key);
    }
}
