package schedule;

import java.util.ArrayList;
import java.util.List;

/**
 * Each lookup returns a list of joined item, time slot and stage holders.
 */
public interface ScheduleItemDao {
    ArrayList getByActivityId(long activityId);

    ArrayList getByPerformerIds(String performerId);

    ArrayList getByQuery(androidx.sqlite.db.SupportSQLiteQuery query);

    ArrayList getByIds(List ids);

    /**
     * The items whose performerIds match the LIKE pattern.
     */
    default List<ScheduleItemTimeSlotStage> getByPerformer(String performerPattern) {
        return getByPerformerIds(performerPattern);
    }

    /**
     * The items with the given ids, written as text.
     */
    default List<ScheduleItemTimeSlotStage> getByScheduleItemIds(List<String> scheduleItemIds) {
        List<Long> ids = new ArrayList<>(scheduleItemIds.size());
        for (String id : scheduleItemIds) {
            ids.add(Long.valueOf(id));
        }
        return getByIds(ids);
    }

    /**
     * The items the query selects; it selects ScheduleItemEntity.* from the joined tables.
     */
    default List<ScheduleItemTimeSlotStage> getByTags(androidx.sqlite.db.SupportSQLiteQuery query) {
        return getByQuery(query);
    }
}
