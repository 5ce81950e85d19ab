package notification;

import Bc.q_2;

import Cc.n_2;

import K6.LocalStorageResolver;

/**
 * Returns the loaded value unchanged and ignores the default.
 */
public final class KeepValueSelector implements q_2 {
    public static final KeepValueSelector INSTANCE = new KeepValueSelector();

    @Override
    public Object e(Object localStorageResolver, Object registration, Object t) {
        n_2.e((LocalStorageResolver) localStorageResolver, "<unused var>");
        return t;
    }
}
