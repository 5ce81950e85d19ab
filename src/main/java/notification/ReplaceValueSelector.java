package notification;

import Bc.q_2;

import Cc.n_2;

import K6.LocalStorageResolver;

/**
 * Returns the loaded value unchanged and ignores the default, as KeepValueSelector does.
 */
public final class ReplaceValueSelector implements q_2 {
    public static final ReplaceValueSelector INSTANCE = new ReplaceValueSelector();

    @Override
    public Object e(Object localStorageResolver, Object str, Object t) {
        n_2.e((LocalStorageResolver) localStorageResolver, "<unused var>");
        return t;
    }
}
