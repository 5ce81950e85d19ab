/*
 * Captures the device's Android release, manufacturer, model and SDK level from android.os.Build
 * once, at construction, and serves them unchanged through the DeviceInfo getters.
 */
package app.device;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

public final class AndroidDeviceInfo implements DeviceInfo {
    public final String manufacturer;
    public final String model;
    public final String release;
    /**
     * Field initializers run before the constructor body, so this is set first.
     */
    public final int sdkVersion = Build.VERSION.SDK_INT;

    public AndroidDeviceInfo() {
        String release = Build.VERSION.RELEASE;
        // A null Build value throws here, so construction fails rather than storing null; the same
        // holds for manufacturer and model.
        Intrinsics.checkNotNullExpressionValue(release, "RELEASE");
        this.release = release;
        String str = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(str, "MANUFACTURER");
        this.manufacturer = str;
        String str2 = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(str2, "MODEL");
        this.model = str2;
    }

    @Override // app.device.DeviceInfo
    public final String getManufacturer() {
        return this.manufacturer;
    }

    @Override // app.device.DeviceInfo
    public final String getModel() {
        return this.model;
    }

    @Override // app.device.DeviceInfo
    public final String getRelease() {
        return this.release;
    }

    @Override // app.device.DeviceInfo
    public final int getSdkVersion() {
        return this.sdkVersion;
    }
}
