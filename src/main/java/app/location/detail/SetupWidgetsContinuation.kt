/*
 * Drives the widget collection on the location detail screen while the fragment is started. On
 * each start it writes the feature info into the evaluator's current state as a JSON map, takes
 * widgets from the view model cache or parses them from the configuration, and binds them into the
 * layout, collecting the bind flow until the lifecycle leaves started.
 */
package app.location.detail

import di.AppComponent
import app.ui.binding.ViewUtils
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.parseWidgets
import com.allevan.maps.locationdetail.LocationDetailLayoutData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

// While started, publishes the bottom sheet feature info to the condition evaluator and collects the bound widget collection.
suspend fun LocationDetailFragment.setupWidgets(configuration: WidgetCollectionConfiguration.Instance) {
    // The block is cancelled on stop and rerun on each start, so every step below repeats.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        val conditionSetEvaluator = AppComponent.get()
        // When featureInfo is null, the earlier state value is kept.
        featureInfo?.let {
            val containers = mapOf("bottomSheetContainer" to it)
            conditionSetEvaluator.currentState.value = json.encodeToJsonElement(MapSerializer(String.serializer(), FeatureInfo.serializer().nullable), containers)
        }
        val widgetStateViewModel = widgetState()
        val widgets = widgetStateViewModel.cachedWidgets
            ?: parseWidgets(configuration.widgets, widgetStateViewModel.widgetResolver).also { widgetStateViewModel.cachedWidgets = it }
        binding.widgets.bindWidgets(
            widgets = widgets,
            lifecycleOwner = this@setupWidgets,
            collectionId = (layoutData as LocationDetailLayoutData).location.id,
            conditionSetEvaluator = conditionSetEvaluator,
            spacing = ViewUtils.dpToPx(16),
            padding = 0
        ).collect()
    }
}
