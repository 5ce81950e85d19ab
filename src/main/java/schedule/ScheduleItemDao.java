package schedule;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Transaction;
import app.schedule2.ScheduleItemEntity;
import stage.StageEntity;
import timeslot2.TimeSlotEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Each lookup returns a list of joined item, time slot and stage holders.
 */
@Dao
public interface ScheduleItemDao {
    @Transaction
    @Query("SELECT ScheduleItemEntity.* FROM TimeSlotEntity INNER JOIN ScheduleItemEntity ON TimeSlotEntity.scheduleitemid = ScheduleItemEntity.id LEFT JOIN StageEntity ON ScheduleItemEntity.stageId = StageEntity.id WHERE activityId LIKE :activityId")
    List<ScheduleItemTimeSlotStage> loadByActivityId(long activityId);

    default ArrayList getByActivityId(long activityId) {
        return new ArrayList<>(loadByActivityId(activityId));
    }

    @Transaction
    @Query("SELECT ScheduleItemEntity.* FROM TimeSlotEntity INNER JOIN ScheduleItemEntity ON TimeSlotEntity.scheduleitemid = ScheduleItemEntity.id LEFT JOIN StageEntity ON ScheduleItemEntity.stageId = StageEntity.id WHERE performerIds LIKE :performerId")
    List<ScheduleItemTimeSlotStage> loadByPerformerIds(String performerId);

    default ArrayList getByPerformerIds(String performerId) {
        return new ArrayList<>(loadByPerformerIds(performerId));
    }

    @Transaction
    @RawQuery(observedEntities = {ScheduleItemEntity.class, TimeSlotEntity.class, StageEntity.class})
    List<ScheduleItemTimeSlotStage> loadByQuery(androidx.sqlite.db.SupportSQLiteQuery query);

    default ArrayList getByQuery(androidx.sqlite.db.SupportSQLiteQuery query) {
        return new ArrayList<>(loadByQuery(query));
    }

    @Transaction
    @Query("SELECT ScheduleItemEntity.* FROM TimeSlotEntity INNER JOIN ScheduleItemEntity ON TimeSlotEntity.scheduleitemid = ScheduleItemEntity.id LEFT JOIN StageEntity ON ScheduleItemEntity.stageId = StageEntity.id WHERE ScheduleItemEntity.id IN (:ids)")
    List<ScheduleItemTimeSlotStage> loadByIds(List<Long> ids);

    default ArrayList getByIds(List ids) {
        return new ArrayList<>(loadByIds(ids));
    }

    /**
     * The items whose performerIds match the LIKE pattern.
     */
    default List<ScheduleItemTimeSlotStage> getByPerformer(String performerPattern) {
        return withOwnTimeSlots(getByPerformerIds(performerPattern));
    }

    /**
     * The items with the given ids, written as text.
     */
    default List<ScheduleItemTimeSlotStage> getByScheduleItemIds(List<String> scheduleItemIds) {
        List<Long> ids = new ArrayList<>(scheduleItemIds.size());
        for (String id : scheduleItemIds) {
            ids.add(Long.valueOf(id));
        }
        return withOwnTimeSlots(getByIds(ids));
    }

    /**
     * The items the query selects; it selects ScheduleItemEntity.* from the joined tables.
     */
    default List<ScheduleItemTimeSlotStage> getByTags(androidx.sqlite.db.SupportSQLiteQuery query) {
        return withOwnTimeSlots(getByQuery(query));
    }

    /**
     * The time slots of one item, in the order they were stored.
     */
    @Query("SELECT * FROM TimeSlotEntity WHERE scheduleItemId LIKE :scheduleItemId")
    List<TimeSlotEntity> loadTimeSlotsOf(long scheduleItemId);

    /**
     * The rows with each item's own time slots: the join gives an item one row a time slot, while
     * the time slot relation holds a single slot for all of them, so an item's rows take its slots
     * in turn.
     */
    default List<ScheduleItemTimeSlotStage> withOwnTimeSlots(List<ScheduleItemTimeSlotStage> rows) {
        Map<Long, Iterator<TimeSlotEntity>> slotsByItemId = new HashMap<>();
        List<ScheduleItemTimeSlotStage> result = new ArrayList<>(rows.size());
        for (ScheduleItemTimeSlotStage row : rows) {
            Iterator<TimeSlotEntity> slots = slotsByItemId.computeIfAbsent(row.scheduleItem.id, id -> loadTimeSlotsOf(id).iterator());
            result.add(slots.hasNext() ? new ScheduleItemTimeSlotStage(row.scheduleItem, slots.next(), row.stage) : row);
        }
        return result;
    }
}
