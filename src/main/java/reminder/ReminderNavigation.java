package reminder;

import androidx.fragment.app.Fragment;

/**
 * Ways to show a reminder from a fragment, either always or only the first time.
 */
public interface ReminderNavigation {
    void showOnce(Fragment origin, String featureKey);

    void showReminder(Fragment origin, String featureKey);

    // the names the schedule's reducer asks under: after an add to My Schedule, and from its top bar
    default void onAddedToSchedule(Fragment origin, String featureKey) {
        showOnce(origin, featureKey);
    }

    default void openReminders(Fragment origin, String featureKey) {
        showReminder(origin, featureKey);
    }
}
