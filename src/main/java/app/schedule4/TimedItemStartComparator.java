/*
 * Orders timed schedule items by timing start, earliest first; compareValues sorts a null start
 * before any non-null one. Other element types fail the cast.
 */
package app.schedule4;

import kotlin.comparisons.ComparisonsKt;

import com.allevan.event.data.TimedScheduleItem;

import java.time.ZonedDateTime;
import java.util.Comparator;

public final class TimedItemStartComparator<T> implements Comparator<T>
{
    @Override
    public final int compare(T t1, T t2)
    {
        ZonedDateTime t = ((TimedScheduleItem)t1).timing.start;
        ZonedDateTime t3 = ((TimedScheduleItem)t2).timing.start;
        return ComparisonsKt.compareValues(t, t3);
    }
}
