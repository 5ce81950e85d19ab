/*
 * Orders timeline events by start time, earliest first, and compareValues sorts null start times
 * before set ones. Elements that are not events fail the cast.
 */
package app.schedule4;

import kotlin.comparisons.ComparisonsKt;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;

import java.time.ZonedDateTime;
import java.util.Comparator;

public final class TimelineItemComparator<T> implements Comparator<T>
{
    @Override
    public final int compare(T t1, T t2)
    {
        ZonedDateTime t = ((TimelineAdapter.TimelineEvent)t1).startTime;
        return ComparisonsKt.compareValues(t, ((TimelineAdapter.TimelineEvent)t2).startTime);
    }
}
