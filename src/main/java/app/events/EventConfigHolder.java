package app.events;

import app.flow.EventStoreRef;
import app.flow.StateFlowFactory;

public final class EventConfigHolder {

    public final EventStoreRef configFlow;


    public EventConfigHolder() {

        // Starts with a null configuration; readers must handle null until a value is set.
        this.configFlow = StateFlowFactory.create(null);

    }
}
