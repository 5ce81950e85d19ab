/*
 * Orders schedule items by their details start time, earliest first; compareValues places null
 * start times before any set time.
 */
package app.schedule4;

import kotlin.comparisons.ComparisonsKt;

import com.allevan.event.scheduleItem.viewmodel.ScheduleItemListItem.ScheduleItem;

import java.time.ZonedDateTime;
import java.util.Comparator;

public final class StartTimeComparator<T> implements Comparator<T>
{
    @Override
    public final int compare(T t1, T t2)
    {
        ZonedDateTime d = ((ScheduleItem)t1).details.startTime;
        return ComparisonsKt.compareValues(d, ((ScheduleItem)t2).details.startTime);
    }
}
