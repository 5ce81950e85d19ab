package app.core.modules;

import Bc.p_2;

import Cc.l_2;
import Cc.n_2;

import app.content3.CurrentProjectTagProvider;
import app.installation.LocalStorage;
import app.signing.SignatureGenerator;

/**
 * Two-argument constructor reference for SignatureGenerator, called by LocalStorageProvider.
 */
public final class LocalStorageBinding extends l_2 implements p_2 {

    public static final LocalStorageBinding INSTANCE;

    static {
        // The arity 2 must match the two arguments that p casts and forwards.
        INSTANCE = new LocalStorageBinding(2, SignatureGenerator.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/core/content/manager/CurrentProjectTagProvider;)V", 0);
    }

    public LocalStorageBinding(int p0, final Class p1, final String p2, final String p3, int p4) {
        super(p0, p1, p2, p3, p4);
    }

    @Override
    public final Object p(final Object p0, final Object p1) {
        // Both arguments are required; a null fails here instead of inside the constructor.
        n_2.e(p0, "p0");
        n_2.e(p1, "p1");

        return new SignatureGenerator((LocalStorage) p0, (CurrentProjectTagProvider) p1);
    }
}
