/*
 * Process-wide holder for SharedPreferences that loads them on a single background thread and
 * writes typed values through them. Every put method follows one path: while prefs is null it asks
 * initPrefs to start loading with the application context, reads prefs again, and returns without
 * writing if it is still unset. Because prefs is volatile, a reference assigned on the executor
 * thread becomes visible to the threads calling the put methods.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.context.ApplicationHolder;
import app.logging.Logger;
import app.tasks.DispatchRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PrefsCache {
    public static final Logger log = Logger.getInstance();
    /**
     * Created lazily by getInstance under the class lock; it stays null until the first call.
     */
    public static PrefsCache instance = null;
    public final ExecutorService executor;
    /**
     * Null until loading completes; each write method checks it before touching the preferences.
     */
    public volatile SharedPreferences prefs = null;

    public PrefsCache(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance and one single-thread
     * executor.
     */
    @SuppressLint("ThreadPoolCreation")
    public static synchronized PrefsCache getInstance() {
        if (instance == null) {
            instance = new PrefsCache(Executors.newSingleThreadExecutor());
        }
        return instance;
    }

    // Returns null while the application instance is not initialized.
    public static Context getAppContext() {
        // This first call only probes whether the holder exists. An IllegalStateException means
        // the application is not set up yet, so the method returns null.
        try {
            ApplicationHolder.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        ApplicationHolder holder = ApplicationHolder.getInstance();
        holder.ensureAvailable();
        return holder.context;
    }

    /**
     * Only queues the load and returns at once. With a null context, or with prefs already set,
     * nothing is queued.
     */
    public final synchronized void initPrefs(final Context context) {
        if (prefs == null && context != null) {
            executor.execute(new DispatchRunnable(2, this, context));
        }
    }

    public final void putLong2(String key, long value){
        if(prefs == null){
            initPrefs(getAppContext());
            // Checked again right after scheduling. The load runs asynchronously, so a write that
            // arrives before it finishes is dropped rather than deferred.
            if(prefs == null)
                return;
        }
        // apply changes the in-memory values immediately and persists them to disk in the
        // background, without returning a result.
        prefs.edit().putLong(key, value).apply();
    }

    public final void putBoolean2(String key, boolean value){
        // Same lazy-load guard as putLong2; if prefs is still unset, the boolean is not written.
        if(prefs == null){
            initPrefs(getAppContext());
            if(prefs == null)
                return;
        }
        prefs.edit().putBoolean(key, value).apply();
    }

    // Doubles are stored as their raw long bits.
    public final void putDouble(String key, double value){
        if(prefs == null){
            initPrefs(getAppContext());
            if(prefs == null)
                return;
        }
        // Raw bits keep NaN payloads unchanged. For example, 1.0 is saved as 4607182418800017408,
        // and a reader must convert the long back with Double.longBitsToDouble.
        prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public final void putString2(String key, String value) {
        if(prefs == null){
            initPrefs(getAppContext());
            if(prefs == null)
                return;
        }
        // A null value removes the key instead of storing null, so a later read returns the
        // caller's default.
        if(value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

}
