/*
 * Sorts inbox entries in one of two ways chosen by mode, and primary and secondary hold different
 * helpers in each mode. Mode 0 parses two notification dates and compares them in one zone. Any
 * other mode delegates to two comparators, the second used only on a tie.
 */
package app.inbox;

import kotlin.comparisons.ComparisonsKt;

import com.allevan.event.data.TimedScheduleItem;

import com.allevan.lorroren.inbox.Notifications;
import com.allevan.lorroren.inbox.NotificationsViewModel;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Comparator;

/**
 * Mode 0 orders notifications by date, newest first; any other mode applies the
 * primary comparator and breaks ties on the schedule item's time.
 */
public final class InboxNotificationComparator implements Comparator {
    public final int mode;
    /**
     * In mode 0 this is the NotificationsViewModel whose dateFormatter parses dates; in any other
     * mode it is the main Comparator.
     */
    public final Object primary;
    /**
     * In mode 0 this is the ZoneId both dates are moved into; in any other mode it is the
     * Comparator applied to the slots' date-times.
     */
    public final Object secondary;

    public InboxNotificationComparator(int mode, Object primary, Object secondary) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final int compare(Object t1, Object t2) {
        switch (this.mode) {
            case 0:
                // t2 is parsed first and compared against t1, which reverses the order: with t1 at
                // 10:00 and t2 at 12:00, the result is positive, so t2 sorts ahead of t1.
                Notifications.Notification notification = (Notifications.Notification) t2;
                NotificationsViewModel notificationsViewModel = (NotificationsViewModel) this.primary;
                // A date that does not match the formatter makes ZonedDateTime.parse throw, and
                // the sort fails.
                ZonedDateTime time = ZonedDateTime.parse(notification.date, notificationsViewModel.dateFormatter);
                ZoneId zoneId = (ZoneId) this.secondary;
                return ComparisonsKt.compareValues(time.withZoneSameInstant(zoneId), ZonedDateTime.parse(((Notifications.Notification) t1).date, notificationsViewModel.dateFormatter).withZoneSameInstant(zoneId));
            default:
                // In this mode a tie makes both arguments be cast to TimedScheduleItem, so the
                // list must hold those items.
                int compare = ((Comparator) this.primary).compare(t1, t2);
                if (compare == 0) {
                    compare = ((Comparator) this.secondary).compare(((TimedScheduleItem) t1).slot.dateTime, ((TimedScheduleItem) t2).slot.dateTime);
                }
                return compare;
        }
    }
}
