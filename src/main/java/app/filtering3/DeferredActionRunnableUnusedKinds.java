/*
 * Produces one of three values from a target object chosen by kind. Kind 1 reads the installed
 * package's version name, kind 2 looks up the AppService in a dependency holder's container, and
 * any other kind asks a map fragment for its map view binder. The target is cast to the type its
 * kind expects, so a kind paired with the wrong target throws ClassCastException.
 */
package app.filtering3;

import android.content.Context;

import app.di.DependencyHolder;
import app.installation.InstallationInfo;
import app.services.AppService;

import elvetix.ElvetixFragment;

import kotlin.jvm.internal.Intrinsics;

// The kinds R8 merged into DeferredActionRunnable whose owners are not in the build: the app's
// version name (app.installation.InstallationInfo), the AppService lookup (app.di.DependencyHolder)
// and the Elvetix map view binder (ElvetixFragment has no getMapViewBinder); moved here, out of the
// build, until they come in. DeferredActionRunnable keeps kind 0, a filtering bar chip's tap.
final class DeferredActionRunnableUnusedKinds {
    static Object invoke(int kind, Object target) {
            switch (kind) {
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
                // Every kind except 1 and 2, kind 0 included, ends here.
                default:
                    return ElvetixFragment.getMapViewBinder((ElvetixFragment) this.target);
            }
    }
}
