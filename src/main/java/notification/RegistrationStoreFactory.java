package notification;

import Bc.p_2;

import Cc.n_2;

import K6.LocalStorage;
import K6.LocalStorageKey;

/**
 * Builds the saver that serializes a Registration into the given container under the key.
 */
public final class RegistrationStoreFactory implements p_2 {
    public static final RegistrationStoreFactory INSTANCE = new RegistrationStoreFactory();

    @Override
    public Object p(Object rawKey, Object rawContainer) {
        LocalStorageKey key = (LocalStorageKey) rawKey;
        LocalStorage container = (LocalStorage) rawContainer;
        n_2.e(key, "key");
        n_2.e(container, "container");
        return new RegistrationSaver(container, key);
    }
}
