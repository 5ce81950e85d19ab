package schedule;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Transaction;
import app.schedule2.ScheduleItemEntity;
import stage.StageEntity;
import timeslot2.TimeSlotEntity;

import java.util.ArrayList;
import java.util.List;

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
