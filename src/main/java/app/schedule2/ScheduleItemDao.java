/*
 * Declares the queries for stored schedule items: bulk insert, lookup by id or by activity id, and
 * a caller-built raw query, with default methods that copy the returned lists into an ArrayList.
 */
package app.schedule2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface ScheduleItemDao {

    @Insert
    void insertAll(List<ScheduleItemEntity> list);

    @Query("SELECT * FROM ScheduleItemEntity WHERE id LIKE :id")
    ScheduleItemEntity findById(long id);

    @Query("SELECT * FROM ScheduleItemEntity WHERE activityId LIKE :activityId")
    List<ScheduleItemEntity> loadByActivityId(long activityId);

    /**
     * Returns a fresh copy, so changes to the result never touch the list that loadByActivityId
     * returned.
     */
    default ArrayList<ScheduleItemEntity> findByActivityId(long activityId) {
        return new ArrayList<>(loadByActivityId(activityId));
    }

    @RawQuery(observedEntities = ScheduleItemEntity.class)
    List<ScheduleItemEntity> loadByQuery(androidx.sqlite.db.SupportSQLiteQuery query);

    default ArrayList<ScheduleItemEntity> findByQuery(androidx.sqlite.db.SupportSQLiteQuery query) {
        return new ArrayList<>(loadByQuery(query));
    }
}
