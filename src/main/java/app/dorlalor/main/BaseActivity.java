package app.dorlalor.main;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity whose delegate is built lazily on first y() call, wrapping the superclass delegate.
 */
public abstract class BaseActivity extends h.d_2 {
    public final oc.s_2 delegateLazy;

    public BaseActivity() {
        this(0);
    }

    public BaseActivity(int i) {
        super(0);
        // Registered in the constructor so it is in place before any state restore runs.
        y.b.c("androidx:appcompat", new h.b_2(this));
        t(new h.c_2(this));
        MainActivityLambda mainActivityLambda = new MainActivityLambda(this, 0);
        // Case 0 of MainActivityLambda calls createDelegateWrapper with this activity when first
        // read.
        this.delegateLazy = new oc.s_2<>(mainActivityLambda);
    }

    public static h.w_2 createDelegateWrapper(BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        h.f_2 delegate = baseActivity.getSuperDelegate();
        Intrinsics.checkNotNullExpressionValue(delegate, "getDelegate(...)");
        return new h.w_2(delegate, baseActivity);
    }

    @Override
    public final boolean A() {
        onBackPressed();
        return true;
    }

    @Override
    public final h.f_2 y() {
        // The first call creates the wrapper; later calls return the same instance.
        return (h.f_2) this.delegateLazy.getValue();
    }

    // The delegate of the superclass, wrapped by the lazily created one
    private h.f_2 getSuperDelegate() {
        // Goes to super directly; calling y() here would recurse into the lazy value being built.
        return super.y();
    }
}
