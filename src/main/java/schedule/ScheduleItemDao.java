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
}
