/*
 * Wraps a timeline start-time comparator, and when it reports a tie, orders the events by id
 * ascending, which gives tied events a fixed order.
 */
package app.schedule4;

import kotlin.comparisons.ComparisonsKt;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;

import java.util.Comparator;

public final class TimelineItemThenIdComparator<T> implements Comparator
{
    /**
     * Any non-zero result it gives is returned unchanged, and the id is not consulted then.
     */
    public final Comparator primary;

    public TimelineItemThenIdComparator(TimelineItemComparator primary)
    {
        this.primary = primary;
    }

    @Override
    public final int compare(Object t1, Object t2)
    {
        int result = this.primary.compare(t1, t2);
        if (result == 0) {
            return ComparisonsKt.compareValues(((TimelineAdapter.TimelineEvent) t1).id, ((TimelineAdapter.TimelineEvent) t2).id);
        }
        return result;
    }
}
