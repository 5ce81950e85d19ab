/*
 * Looks up a widget collection instance by its key in the latest configuration held by the store.
 * It returns null when no configuration has been loaded, when the configuration has no instances
 * map, or when the key is absent.
 */
package widgets2;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import com.allevan.lorroren.widgets.WidgetCollectionConfigurationHolder;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetCollectionLookup {
    public final WidgetCollectionConfigurationHolder configStore;

    public WidgetCollectionLookup(WidgetCollectionConfigurationHolder store) {
        this.configStore = store;
    }

    public final WidgetCollectionConfiguration.Instance getInstance(String widgetCollectionKey) {
        Map<String, WidgetCollectionConfiguration.Instance> map;
        Intrinsics.checkNotNullParameter(widgetCollectionKey, "widgetCollectionKey");
        // Reads the flow's current value on each call, so every lookup sees the newest
        // configuration without subscribing; this relies on configState being a MutableStateFlow.
        WidgetCollectionConfiguration widgetCollectionConfiguration = (WidgetCollectionConfiguration) ((MutableStateFlow) this.configStore.configState).getValue();
        if (widgetCollectionConfiguration == null || (map = widgetCollectionConfiguration.instances) == null) {
            return null;
        }
        return map.get(widgetCollectionKey);
    }
}
