/*
 * Room data access for time slots: a batch insert, and a lookup by schedule item id whose default
 * form copies the loaded rows into a new ArrayList.
 */
package timeslot2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface TimeSlotDao {

    @Insert
    void insert(List<TimeSlotEntity> timeSlots);

    @Query("SELECT * FROM TimeSlotEntity WHERE scheduleItemId LIKE :scheduleItemId")
    List<TimeSlotEntity> loadByScheduleItemId(long scheduleItemId);

    default ArrayList findByScheduleItemId(long scheduleItemId) {
        return new ArrayList<>(loadByScheduleItemId(scheduleItemId));
    }
}
