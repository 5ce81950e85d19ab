package notification;

import Bc.p_2;

import Cc.n_2;

import K6.LocalStorage;
import K6.LocalStorageKey;

/**
 * Builds the token loader, using the given default when storage has no value or decodes to null.
 */
public final class PushTokenPropertyFactory implements p_2 {
    public final Object defaultValue;

    public PushTokenPropertyFactory(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public Object p(Object rawKey, Object rawContainer) {
        LocalStorageKey key = (LocalStorageKey) rawKey;
        LocalStorage container = (LocalStorage) rawContainer;
        n_2.e(key, "key");
        n_2.e(container, "container");
        return new PushTokenLoader(key, container, ReplaceValueSelector.INSTANCE, this.defaultValue);
    }
}
