/*
 * Answers from the system resources' configuration, not a given context's, so it reflects the
 * device-wide setting.
 */
package app.color;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Helpers shared by the theme's colour readers.
 */
public final class SharedHelpers {

    private SharedHelpers() {
    }

    /** True while the device is in night (dark) mode, so dark colour variants apply. */
    public static boolean isNightMode() {
        int uiMode = Resources.getSystem().getConfiguration().uiMode;
        // The mask keeps only the night bits of uiMode, so the device-type bits do not affect the
        // result.
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
