/*
 * Compares with the wrapped start-time comparator and, only on a tie, falls back to the events'
 * sortKey values through NavComparators.compareValues. The casts therefore run only for tied
 * pairs.
 */
package timeline;

import app.ui.nav.NavComparators;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;

import java.util.Comparator;

public final class TieBreakComparator<T> implements Comparator {

    public final Comparator comparator;

    public TieBreakComparator(StartTimeComparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        int i = comparator.compare(a, b);
        return i == 0 ? NavComparators.compareValues(((TimelineAdapter.TimelineEvent) a).sortKey, ((TimelineAdapter.TimelineEvent) b).sortKey) : i;
    }
}
