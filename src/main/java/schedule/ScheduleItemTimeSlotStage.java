/*
 * Holds one schedule item with one time slot and an optional stage, as one row of the DAO's join.
 * The fields are final, and equals and hashCode use all three.
 */
package schedule;

import androidx.room.Embedded;
import androidx.room.Relation;

import kotlin.jvm.internal.Intrinsics;

import app.schedule2.ScheduleItemEntity;

import stage.StageEntity;

import timeslot2.TimeSlotEntity;

public final class ScheduleItemTimeSlotStage {
    /**
     * Room reads the item's fields directly from the row's columns.
     */
    @Embedded
    public final ScheduleItemEntity scheduleItem;
    /**
     * Room matches the slot's scheduleItemId to the item's id, and the stage's id to the item's
     * stageId.
     */
    @Relation(parentColumn = "id", entityColumn = "scheduleItemId")
    public final TimeSlotEntity timeSlot;
    @Relation(parentColumn = "stageId", entityColumn = "id")
    public final StageEntity stage;

    public ScheduleItemTimeSlotStage(ScheduleItemEntity scheduleItem, TimeSlotEntity timeSlot, StageEntity stage) {
        // Only timeSlot is checked; scheduleItem and stage are stored even when null.
        Intrinsics.checkNotNullParameter(timeSlot, "timeSlot");
        this.scheduleItem = scheduleItem;
        this.timeSlot = timeSlot;
        this.stage = stage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleItemTimeSlotStage)) {
            return false;
        }
        ScheduleItemTimeSlotStage scheduleItemTimeSlotStage = (ScheduleItemTimeSlotStage) obj;
        return Intrinsics.areEqual(this.scheduleItem, scheduleItemTimeSlotStage.scheduleItem) && Intrinsics.areEqual(this.timeSlot, scheduleItemTimeSlotStage.timeSlot) && Intrinsics.areEqual(this.stage, scheduleItemTimeSlotStage.stage);
    }

    @Override
    public final int hashCode() {
        // For example, an item hash of 2, a slot hash of 3 and no stage give (3 + 2 * 31) * 31 + 0
        // = 2015.
        int hashCode = (this.timeSlot.hashCode() + (this.scheduleItem.hashCode() * 31)) * 31;
        StageEntity stageEntity = this.stage;
        return hashCode + (stageEntity == null ? 0 : stageEntity.hashCode());
    }

    @Override
    public final String toString() {
        return "ScheduleItemTimeSlotStageJoined(scheduleItem=" + this.scheduleItem + ", timeSlot=" + this.timeSlot + ", stage=" + this.stage + ")";
    }
}
