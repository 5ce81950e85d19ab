/*
 * Runs the MySchedule automations when a schedule item is added or removed, looking each up by its
 * key in the featureInfo of the event configuration's current value; when configFlow holds no
 * value, null is passed as the featureInfo. The two paths differ only in whether the caller waits.
 */
package app.event.schedule

import com.allevan.event.automation.resolveAutomation

// MyScheduleManager's automations, moved here out of the build until the event configuration
// (EventConfiguration, its featureInfo) and the MySchedule automations come in: after adding, and
// before the remote state of a removal is dispatched.
private object MyScheduleManagerUnusedParts {
    fun added() {
        // The automation runs in the background; the remote state below is dispatched without
        // waiting for it.
        scope.launch {
            automation.resolveAutomation(eventConfig.configFlow.value?.featureInfo, AddedToMyScheduleAutomation.key)
        }
    }

    fun removed() {
        // Unlike adding, the dispatch waits for the removal automation; if none resolves, it
        // dispatches immediately.
            val api = automation.resolveAutomation(eventConfig.configFlow.value?.featureInfo, RemovedFromMyScheduleAutomation.key)
            api?.join()
            // Published only once the automation job has finished
    }
}
