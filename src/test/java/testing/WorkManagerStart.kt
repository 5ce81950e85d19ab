package testing

import androidx.work.Configuration
import androidx.work.WorkManager
import org.robolectric.RuntimeEnvironment

/**
 * KibaApplication starts WorkManager (the reminders') on its first use; tests over a plain
 * Application that load EventModule, whose resolution starts the reminders, start it here.
 */
fun startWorkManager() {
    val app = RuntimeEnvironment.getApplication()
    runCatching { WorkManager.getInstance(app) }.onFailure { WorkManager.initialize(app, Configuration.Builder().build()) }
}
