/*
 * Process-wide logger that writes to the Android log under one fixed tag, but only while enabled
 * is true, and enabled starts false. getInstance creates the single instance with double-checked
 * locking on a volatile field. The constructor lazily creates the shared CommonUtils under a lock
 * on that class and keeps a reference to it.
 */
package app.perflog;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {
  public boolean enabled = false;
  public static volatile PerfLogger instance;

  public final CommonUtils logger;

  public PerfLogger() {
    CommonUtils shared;
    synchronized (CommonUtils.class) {
      if (CommonUtils.sharedInstance == null) {
        CommonUtils.sharedInstance = new CommonUtils(0);
      }
      shared = CommonUtils.sharedInstance;
    }
    logger = shared;
  }

  public static PerfLogger getInstance() {
    if (instance == null) {
      synchronized (PerfLogger.class) {
        if (instance == null) {
          instance = new PerfLogger();
        }
      }
    }
    return instance;
  }

  public void debug(String message) {
    if (enabled) {
      Log.d("FirebasePerformance", message);
    }
  }

  public void debugFormatted(String format, Object... args) {
    // Formatting happens only when logging is enabled, so disabled calls skip String.format. The
    // English locale keeps the formatted numbers the same on every device.
    if (enabled) {
      Log.d("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
  }

  public void warn(String message) {
    if (enabled) {
      Log.w("FirebasePerformance", message);
    }
  }


  public void warnFormatted(String format, Object... args) {
    if (enabled) {
      Log.w("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
  }


  public void errorFormatted(String format, Object... args) {
    if (enabled) {
      Log.e("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
  }


  public void infoFormatted(String format, Object... args) {
    if (enabled) {
      Log.i("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
    }
  }
}
