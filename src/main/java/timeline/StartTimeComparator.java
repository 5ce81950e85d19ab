/*
 * Orders timeline events by startTime, passing the two boxed Integer values to the wrapped
 * comparator. Both arguments must be TimelineEvent instances, or the casts throw.
 */
package timeline;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;

import ordering.ScheduleComparator;

import java.util.Comparator;

public final class StartTimeComparator<T> implements Comparator {
    public final Comparator comparator;

    public StartTimeComparator(ScheduleComparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        Integer s1 = ((TimelineAdapter.TimelineEvent) a).startTime;
        Integer s2 = ((TimelineAdapter.TimelineEvent) b).startTime;

        return comparator.compare(s1, s2);
    }
}
