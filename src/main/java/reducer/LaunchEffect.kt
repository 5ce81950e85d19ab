package reducer

import com.allevan.event.scheduleItem.viewmodel.LoadItemsJob
import kotlinx.coroutines.flow.flow
import store.FlowEffect

/** An effect that runs [job] once and dispatches the action it ends with. */
class LaunchEffect(@JvmField val job: LoadItemsJob) : FlowEffect(flow { emit(job.run()) })
