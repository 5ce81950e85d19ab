package schedule;

import kotlin.jvm.internal.Intrinsics;

import app.schedule2.ScheduleItemEntity;

import stage.StageEntity;

import timeslot2.TimeSlotEntity;

/**
 * One joined row: a schedule item, its time slot, and its stage, which may be null.
 */
public final class ScheduleItemTimeSlotStage {
    public final ScheduleItemEntity scheduleItem;
    public final TimeSlotEntity timeSlot;
    public final StageEntity stage;

    public ScheduleItemTimeSlotStage(ScheduleItemEntity scheduleItemEntity, TimeSlotEntity timeSlot, StageEntity stageEntity) {
        // The time slot must be non-null; the other two parts are not checked here.
        Intrinsics.checkNotNullParameter(timeSlot, "timeSlot");
        this.scheduleItem = scheduleItemEntity;
        this.timeSlot = timeSlot;
        this.stage = stageEntity;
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
        // The schedule item is hashed without a null check, so a null item throws here even though
        // the constructor allows it.
        int hashCode = (this.timeSlot.hashCode() + (this.scheduleItem.hashCode() * 31)) * 31;
        StageEntity stageEntity = this.stage;
        // A null stage adds 0, which matches equals treating two null stages as equal.
        return hashCode + (stageEntity == null ? 0 : stageEntity.hashCode());
    }

    @Override
    public final String toString() {
        return "ScheduleItemTimeSlotStageJoined(scheduleItem=" + this.scheduleItem + ", timeSlot=" + this.timeSlot + ", stage=" + this.stage + ")";
    }
}
