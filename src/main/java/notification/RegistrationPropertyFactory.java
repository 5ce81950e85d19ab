package notification;

import Bc.p_2;

import Cc.n_2;

import K6.LocalStorage;
import K6.LocalStorageKey;

/**
 * Builds the loader for the last registration, with no default, so an absent entry reads as null.
 */
public final class RegistrationPropertyFactory implements p_2 {
    @Override
    public Object p(Object rawKey, Object rawContainer) {
        LocalStorageKey key = (LocalStorageKey) rawKey;
        LocalStorage container = (LocalStorage) rawContainer;
        n_2.e(key, "key");
        n_2.e(container, "container");
        return new RegistrationLoader(key, container, KeepValueSelector.INSTANCE, null);
    }
}
