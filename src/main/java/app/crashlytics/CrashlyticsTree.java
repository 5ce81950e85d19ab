/*
 * Sends each log call to Firebase Crashlytics as a breadcrumb whose text is the detailed message
 * (or "" when null) joined directly before the message; a non-null throwable is also recorded as a
 * non-fatal exception.
 */
package app.crashlytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import log.LogLevel;

import logging.LogTree;

public final class CrashlyticsTree extends LogTree {
    @Override
    public final void log(LogLevel priority, String message, String detailedMessage, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        String tag = detailedMessage != null ? detailedMessage : "";
        String message2 = tag.concat(message);
        FirebaseCrashlytics.getInstance().log(message2);
        if (throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }
}
