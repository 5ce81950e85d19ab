/*
 * Publishes a fixed set of app and device facts to a remote state dispatcher, each as an APP-typed
 * entry: platform, app version, SIM carrier name, device manufacturer and model, and OS SDK level.
 * The constructor reads the carrier once from the telephony service, so every later publish reuses
 * that snapshot. addToRemoteState sends the five entries in a fixed order, each with the flag
 * false; register only forwards to it. Equality, hashing and toString cover the version, telephony
 * manager and device info, not the carrier.
 */
package remotestate;

import android.telephony.TelephonyManager;

import app.device.DeviceInfo;

import com.allevan.core.remotestate.RemoteStateEntry;
import com.allevan.core.remotestate.RemoteStateExtensionsKt;

import app.remotestate.RemoteStateDispatcher;

import kotlinx.serialization.json.JsonElementKt;

import kotlinx.serialization.json.JsonPrimitive;

import kotlin.jvm.internal.Intrinsics;

public final class AppRemoteStateEntry {
    public final String appVersion;
    public final TelephonyManager telephonyManager;
    public final DeviceInfo buildConfig;
    public final String carrier;

    public AppRemoteStateEntry(TelephonyManager telephonyManager, DeviceInfo buildConfig) {
        Intrinsics.checkNotNullParameter(buildConfig, "buildConfig");
        this.appVersion = "2.0.0";
        this.telephonyManager = telephonyManager;
        this.buildConfig = buildConfig;
        // The null-safe read allows for a device with no telephony service; a null operator name
        // then becomes "", so carrier is never null when it is wrapped in a JsonPrimitive.
        String simOperatorName = telephonyManager != null ? telephonyManager.getSimOperatorName() : null;
        this.carrier = simOperatorName == null ? "" : simOperatorName;
    }

    public final void addToRemoteState(RemoteStateDispatcher remoteStateDispatcher) {
        JsonPrimitive platform = JsonElementKt.JsonPrimitive("android");
        RemoteStateEntry.RemoteStateEntryType remoteStateEntryType = RemoteStateEntry.RemoteStateEntryType.APP;
        RemoteStateExtensionsKt.addRemoteState(remoteStateDispatcher, "platform", platform, remoteStateEntryType, false);
        RemoteStateExtensionsKt.addRemoteState(remoteStateDispatcher, "app_version", JsonElementKt.JsonPrimitive(this.appVersion), remoteStateEntryType, false);
        RemoteStateExtensionsKt.addRemoteState(remoteStateDispatcher, "carrier", JsonElementKt.JsonPrimitive(this.carrier), remoteStateEntryType, false);
        DeviceInfo buildInfo = this.buildConfig;
        // Manufacturer and model are joined by one space, so manufacturer M and model X1 give "M
        // X1".
        RemoteStateExtensionsKt.addRemoteState(remoteStateDispatcher, "device", JsonElementKt.JsonPrimitive(buildInfo.manufacturer() + " " + buildInfo.model()), remoteStateEntryType, false);
        // The SDK level is sent as a string: 33 becomes the JSON string "33", not a number.
        RemoteStateExtensionsKt.addRemoteState(remoteStateDispatcher, "os_version", JsonElementKt.JsonPrimitive(String.valueOf(buildInfo.sdkVersion())), remoteStateEntryType, false);
    }

    // the name KibaApplication calls addToRemoteState by
    public final void register(RemoteStateDispatcher remoteStateDispatcher) {
        addToRemoteState(remoteStateDispatcher);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppRemoteStateEntry)) {
            return false;
        }
        AppRemoteStateEntry appRemoteStateEntry = (AppRemoteStateEntry) obj;
        // carrier is left out because it is derived from telephonyManager when the object is
        // built.
        return Intrinsics.areEqual(this.appVersion, appRemoteStateEntry.appVersion) && Intrinsics.areEqual(this.telephonyManager, appRemoteStateEntry.telephonyManager) && Intrinsics.areEqual(this.buildConfig, appRemoteStateEntry.buildConfig);
    }

    public final int hashCode() {
        int hashCode = this.appVersion.hashCode() * 31;
        TelephonyManager telephonyManager = this.telephonyManager;
        // The result is ((appVersion.hashCode() * 31 + tm) * 31) + buildConfig.hashCode(), where
        // tm is 0 for a null telephony manager.
        return this.buildConfig.hashCode() + ((hashCode + (telephonyManager == null ? 0 : telephonyManager.hashCode())) * 31);
    }

    public final String toString() {
        return "AppRemoteStateEntry(appVersion=" + this.appVersion + ", telephonyManager=" + this.telephonyManager + ", buildConfig=" + this.buildConfig + ")";
    }
}
