package app.dorlalor.main;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity whose delegate is built lazily on first getDelegate() call, wrapping the superclass delegate.
 */
public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
    public final kotlin.Lazy delegateLazy;

    public BaseActivity() {
        this(0);
    }

    public BaseActivity(int i) {
        super(0);
        // The lazy value calls createDelegateWrapper with this activity when first read (as case 0
        // of MainActivityLambda does).
        this.delegateLazy = kotlin.LazyKt.lazy(() -> createDelegateWrapper(this));
    }

    public static androidx.appcompat.app.ViewPumpAppCompatDelegate createDelegateWrapper(BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        androidx.appcompat.app.AppCompatDelegate delegate = baseActivity.getSuperDelegate();
        Intrinsics.checkNotNullExpressionValue(delegate, "getDelegate(...)");
        return new androidx.appcompat.app.ViewPumpAppCompatDelegate(delegate, baseActivity);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final androidx.appcompat.app.AppCompatDelegate getDelegate() {
        // The first call creates the wrapper; later calls return the same instance.
        return (androidx.appcompat.app.AppCompatDelegate) this.delegateLazy.getValue();
    }

    // The delegate of the superclass, wrapped by the lazily created one
    private androidx.appcompat.app.AppCompatDelegate getSuperDelegate() {
        // Goes to super directly; calling getDelegate() here would recurse into the lazy value being built.
        return super.getDelegate();
    }
}
