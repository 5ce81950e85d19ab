/*
 * Marks one throwable as suppressed by another. It calls Throwable.addSuppressed directly when the
 * Android SDK level is 19 or higher or is unknown, and otherwise falls back to the base class. The
 * level is read by reflection once, when BuildSdkVersion is first loaded.
 */
package app.compat;

import platform.ThrowableSuppressionBase;

public class ThrowableSuppressionCompat extends ThrowableSuppressionBase {

    // Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive.
    public static final class BuildSdkVersion {
        public static final Integer sdkInt;

        static {
            Integer num;
            try {
                // Any failure here, such as the class being absent outside Android, is caught
                // below and leaves the level null.
                Object sdkIntValue = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (sdkIntValue instanceof Integer) {
                    num = (Integer) sdkIntValue;
                } else {
                    num = null;
                }
            } catch (Throwable th) {
                num = null;
            }
                sdkInt = (num == null || num.intValue() <= 0) ? null : num;
        }
    }

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Integer sdkVersion = BuildSdkVersion.sdkInt;
        // A null level, meaning no usable Build value was found, also takes the direct path.
        if (sdkVersion == null || sdkVersion.intValue() >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
