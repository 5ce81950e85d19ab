/*
 * Maps one joined row to a TimedScheduleItem: it copies the item's fields into a ScheduleItem,
 * builds a Stage only when the row carries one, and parses the slot through TimeSlotMapper.
 */
package app.schedule.mapping

import com.allevan.event.data.TimedScheduleItem
import com.allevan.event.scheduleItem.ScheduleItem
import com.allevan.event.stage.Stage
import schedule.ScheduleItemTimeSlotStage
import timeslot.TimeSlotMapper

/**
 * Turns one joined database row into the item, its time slot (dates parsed) and its stage.
 */
fun ScheduleItemTimeSlotStage.toTimedScheduleItem(): TimedScheduleItem {
    val entity = scheduleItem
    // The arguments are positional and must follow ScheduleItem's constructor order.
    val item = ScheduleItem(
        entity.id,
        entity.activityId,
        entity.stageId,
        entity.name,
        entity.subtitle,
        entity.description,
        entity.photos,
        entity.tags,
        entity.performerIds,
    )
    val stage = stage?.let {
        Stage(it.stageId, it.stageOrder, it.name, it.subtitle, it.stageDetailLink, it.photos, it.tags)
    }
    return TimedScheduleItem(item, TimeSlotMapper.toTimeSlot(timeSlot), stage)
}
