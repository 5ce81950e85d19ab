package notification;

import Bc.p_2;

import Cc.n_2;

import K6.LocalStorage;
import K6.LocalStorageKey;

/**
 * Builds the saver that serializes the token string into the given container under the key.
 */
public final class PushTokenStoreFactory implements p_2 {
    public static final PushTokenStoreFactory INSTANCE = new PushTokenStoreFactory();

    @Override
    public Object p(Object rawKey, Object rawContainer) {
        LocalStorageKey key = (LocalStorageKey) rawKey;
        LocalStorage container = (LocalStorage) rawContainer;
        n_2.e(key, "key");
        n_2.e(container, "container");
        return new PushTokenSaver(container, key);
    }
}
