package reminder;

import androidx.fragment.app.Fragment;

/**
 * Ways to show a reminder from a fragment, either always or only the first time.
 */
public interface ReminderNavigation {
    void showOnce(Fragment origin, String featureKey);

    void showReminder(Fragment origin, String featureKey);
}
