package app.filtering3;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.di.DependencyHolder;
import app.filtering2.FilteringBarData;
import kotlin.jvm.functions.Function0;
import app.installation.InstallationInfo;
import app.services.AppService;

import elvetix.ElvetixFragment;

// Runs one of several deferred actions, selected by kind, on the captured target.
public final class DeferredActionRunnable implements Function0 {
    /**
     * Selects the action: 0 taps a filter, 1 reads the app version name, 2 looks up AppService,
     * anything else gets the map view binder.
     */
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // The target's type must match the kind; a mismatch throws ClassCastException.
                    FilteringBarData.Filter filter = (FilteringBarData.Filter) this.target;
                    Intrinsics.checkNotNullParameter(filter, "$filter");
                    filter.onTap.invoke();
                    return Unit.INSTANCE;
                case 1:
                    InstallationInfo installationInfo = (InstallationInfo) this.target;
                    Intrinsics.checkNotNullParameter(installationInfo, "this$0");
                    Context context = installationInfo.context;
                    // Only the installed package's version name is read; a null name becomes the
                    // text "null" through String.valueOf.
                    return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
                case 2:
                    DependencyHolder dependencyHolder = (DependencyHolder) this.target;
                    Intrinsics.checkNotNullParameter(dependencyHolder, "this$0");
                    return dependencyHolder.container.get(AppService.class);
                default:
                    return ElvetixFragment.getMapViewBinder((ElvetixFragment) this.target);
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as NameNotFoundException from the package lookup pass
            // through unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable is thrown as is; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
