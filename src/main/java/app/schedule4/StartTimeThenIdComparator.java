/*
 * Wraps a start-time comparator and breaks its ties by item id ascending, so items sharing a start
 * time still get a fixed order.
 */
package app.schedule4;

import kotlin.comparisons.ComparisonsKt;

import com.allevan.event.scheduleItem.viewmodel.ScheduleItemListItem.ScheduleItem;

import java.util.Comparator;

public final class StartTimeThenIdComparator<T> implements Comparator
{
    /**
     * Applied first, and any non-zero result it gives is returned as is.
     */
    public final Comparator primary;

    public StartTimeThenIdComparator(StartTimeComparator primary)
    {
        this.primary = primary;
    }

    @Override
    public final int compare(Object t1, Object t2)
    {
        int result = this.primary.compare(t1, t2);
        if (result == 0) {
            return ComparisonsKt.compareValues(((ScheduleItem)t1).id, ((ScheduleItem)t2).id);
        }
        return result;
    }
}
