package scheduling

import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import store.Store

/** The schedule's store (the first commit's name for the store of a [ScheduleState]). */
typealias ScheduleStore = Store<ScheduleState>
