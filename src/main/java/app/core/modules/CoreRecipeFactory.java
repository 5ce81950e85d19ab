/*
 * Wraps the CoreTimeZoneProvider constructor as a one-argument Kotlin function reference.
 * CoreConfigProvider calls it through f with a resolved CoreConfigurationHolder.
 */
package app.core.modules;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.core.config.CoreConfigurationHolder;
import app.timezone.CoreTimeZoneProvider;

public final class CoreRecipeFactory extends FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {

    public static final CoreRecipeFactory INSTANCE;

    static {
        // Arity 1 matches the single parameter of invoke.
        INSTANCE = new CoreRecipeFactory(1, CoreTimeZoneProvider.class, "<init>", "<init>(Lcom/allevan/core/recipe/CoreConfigurationHolder;)V", 0);
    }

    public CoreRecipeFactory(int p0, final Class p1, final String p2, final String p3, int p4) {
        super(p0, p1, p2, p3, p4);
    }

    @Override
    public final Object invoke(final Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");

        // A null holder throws NullPointerException at the check above. An argument of any other
        // type fails this cast with ClassCastException.
        return new CoreTimeZoneProvider((CoreConfigurationHolder) p0);
    }

    // The name CoreConfigProvider calls this factory by.
    public final Object f(final Object p0) {
        return invoke(p0);
    }
}
