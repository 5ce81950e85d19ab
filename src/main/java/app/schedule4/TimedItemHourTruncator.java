/*
 * Maps a timed schedule item to its start time cut down to the hour, keeping the zone. For
 * example, 14:37:12 becomes 14:00:00, so items starting within the same hour and zone give equal
 * values.
 */
package app.schedule4;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import com.allevan.event.data.TimedScheduleItem;

import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;

public final class TimedItemHourTruncator implements Function1<TimedScheduleItem, Temporal>
{
    @Override
    @NonNull
    public final Temporal invoke(@NonNull TimedScheduleItem timedScheduleItem)
    {
        Intrinsics.checkNotNullParameter(timedScheduleItem, "timedScheduleItem");
        return timedScheduleItem.timing.start.truncatedTo(ChronoUnit.HOURS);
    }
}
