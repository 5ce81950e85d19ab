/*
 * When the app starts, fetches the Firebase Performance component from the default FirebaseApp. If
 * no default app is initialized, the IllegalStateException is caught and a warning is logged
 * instead of letting startup fail. The fetched instance is not kept.
 */
package app.perf;

import app.appstate.AppStateMonitor;
import app.firebase.FirebaseApp;
import app.perflog.PerfLogger;

public final class FirebasePerformanceStarter implements AppStateMonitor.StartCallback {

    public static final PerfLogger logger = PerfLogger.getInstance();

    @Override
    public final void onAppStart() {
        try {
            // Loads the Firebase Performance component from the default app.
            PerfLogger performanceLogger = FirebasePerformance.logger;
            FirebasePerformance performance = FirebaseApp.getInstance().get(FirebasePerformance.class);
        } catch (IllegalStateException e8) {
            logger.warnFormatted("FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s", e8);
        }
    }
}
