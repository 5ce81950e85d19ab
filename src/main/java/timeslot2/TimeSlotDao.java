package timeslot2;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for time slots stored in the TimeSlotEntity table.
 */
public interface TimeSlotDao {

    void insert(List<TimeSlotEntity> timeSlots);

    /**
     * Returns every slot whose scheduleItemId matches; the list is empty when none do.
     */
    ArrayList findByScheduleItemId(long scheduleItemId);
}
