package widgets2;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import configstore.ConfigStore;

import eventstore.EventStoreRef;

import java.util.Map;

import runtime.RuntimeChecks;

/**
 * Finds widget collection instances in the current configuration.
 */
public final class WidgetCollectionLookup {
    public final ConfigStore configStore;

    public WidgetCollectionLookup(ConfigStore store) {
        this.configStore = store;
    }

    public final WidgetCollectionConfiguration.Instance getInstance(String widgetCollectionKey) {
        Map<String, WidgetCollectionConfiguration.Instance> map;
        RuntimeChecks.requireParameter(widgetCollectionKey, "widgetCollectionKey");
        // Reads a snapshot of the config state; a later update is not seen by this call.
        WidgetCollectionConfiguration widgetCollectionConfiguration = (WidgetCollectionConfiguration) ((EventStoreRef) this.configStore.configState).getValue();
        // A missing configuration, missing instances map or unknown key all return null rather
        // than throwing.
        if (widgetCollectionConfiguration == null || (map = widgetCollectionConfiguration.instances) == null) {
            return null;
        }
        return map.get(widgetCollectionKey);
    }
}
