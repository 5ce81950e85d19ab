/*
 * Holds one shared state flow for the event configuration, which starts at null. configFlow and
 * configuration refer to the same flow, so a value set through either one is seen through both.
 */
package app.events;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import com.allevan.event.recipe.EventConfiguration;

public final class EventConfigHolder {

    public final MutableStateFlow<EventConfiguration> configFlow;

    // the name the schedule's reducer reads the configuration by
    public final MutableStateFlow<EventConfiguration> configuration;


    public EventConfigHolder() {

        this.configFlow = StateFlowKt.MutableStateFlow(null);
        this.configuration = this.configFlow;

    }
}
