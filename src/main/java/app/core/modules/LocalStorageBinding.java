/*
 * Wraps the SignatureGenerator constructor as a two-argument Kotlin function reference that takes
 * a LocalStorageResolver and a ProjectTagProvider. LocalStorageProvider supplies both through p.
 */
package app.core.modules;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.content3.ProjectTagProvider;
import app.installation.LocalStorageResolver;
import app.signing.SignatureGenerator;

public final class LocalStorageBinding extends FunctionReferenceImpl implements Function2 {

    public static final LocalStorageBinding INSTANCE;

    static {
        // Arity 2 matches the two parameters of invoke.
        INSTANCE = new LocalStorageBinding(2, SignatureGenerator.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/core/content/manager/CurrentProjectTagProvider;)V", 0);
    }

    public LocalStorageBinding(int p0, final Class p1, final String p2, final String p3, int p4) {
        super(p0, p1, p2, p3, p4);
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");

        // The first argument is cast to LocalStorageResolver and the second to ProjectTagProvider.
        // Swapping them at the call site throws ClassCastException, and either one being null
        // throws NullPointerException at the checks above.
        return new SignatureGenerator((LocalStorageResolver) p0, (ProjectTagProvider) p1);
    }

    /**
     * The name LocalStorageProvider calls this reference by.
     */
    public final Object p(final Object p0, final Object p1) {
        return invoke(p0, p1);
    }
}
