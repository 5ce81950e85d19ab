package app.inbox;

import com.allevan.event.data.TimedScheduleItem;
import java.util.Comparator;

/**
 * The mode of InboxNotificationComparator that only ScheduleReducer constructs (left out of the
 * build); it goes back into InboxNotificationComparator's switch when ScheduleReducer comes in.
 */
final class InboxNotificationComparatorUnusedKinds {
    Object primary;
    Object secondary;

    int compare(int mode, Object t1, Object t2) {
        switch (mode) {
            default:
                int compare = ((Comparator) this.primary).compare(t1, t2);
                if (compare == 0) {
                    // The tie-break requires both items to be TimedScheduleItem instances.
                    compare = ((Comparator) this.secondary).compare(((TimedScheduleItem) t1).slot.dateTime, ((TimedScheduleItem) t2).slot.dateTime);
                }
                return compare;
        }
    }
}
