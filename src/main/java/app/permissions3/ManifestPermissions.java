/*
 * Lists the permissions that the app's own package info reports as requested, read through
 * PackageManager. The SDK level comes from the DeviceInfo in the current AppComponent and decides
 * which getPackageInfo overload is called.
 */
package app.permissions3;

import app.device.DeviceInfo;
import di.AppComponent;
import registry.FactoryDefinition;

import android.content.pm.PackageManager.PackageInfoFlags;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;

public final class ManifestPermissions {
    @SuppressLint({"NewApi"})
    public static final List<String> getManifestPermissions(Context context) {
        PackageInfo packageInfo;
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            DeviceInfo deviceInfo = (DeviceInfo) e0_2.g(AppComponent.current().get(Reflection.getOrCreateKotlinClass(DeviceInfo.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
            // Below API 33 the int-flags overload is used; from 33 on, the same flag value goes
            // through PackageInfoFlags.of, the form added in that release.
            if (deviceInfo.sdkVersion() < 33) {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 4096);
            } else {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageInfoFlags.of(4096));
            }
            try {
                if (false) {
                    throw (PackageManager.NameNotFoundException) null;
                }
                // A null requestedPermissions fails the check below instead of producing an empty
                // list.
                String[] strArr = packageInfo.requestedPermissions;
                Intrinsics.checkNotNullExpressionValue(strArr, "requestedPermissions");
                // asList wraps the array as a fixed-size list view rather than copying it.
                return ArraysKt.asList(strArr);
            } catch (PackageManager.NameNotFoundException e) {
                logging.Logger.log(AppComponent.current().getLogger(), "Error getting manifest permissions", e, new Object[0], 2);
                return EmptyList.INSTANCE;
            }
        } catch (Throwable th) {
            // Any Throwable from the try block, including a NameNotFoundException from
            // getPackageInfo, is rethrown unchanged through the unchecked rethrow.
            throw rethrow(th);
        }
    }

    // Lets checked exceptions leave a method without a throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
