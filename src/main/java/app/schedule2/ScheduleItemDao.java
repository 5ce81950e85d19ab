package app.schedule2;

import java.util.ArrayList;
import java.util.List;

/**
 * Read and bulk-insert access to stored schedule items.
 */
public interface ScheduleItemDao {

    void insertAll(List<ScheduleItemEntity> list);

    ScheduleItemEntity findById(long id);

    ArrayList<ScheduleItemEntity> findByActivityId(long activityId);

    ArrayList<ScheduleItemEntity> findByQuery(androidx.sqlite.db.SupportSQLiteQuery query);
}
