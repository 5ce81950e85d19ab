/*
 * Keeps what the tab bar needs across configuration changes and turns a tab's feature info into
 * its screen through the feature resolver.
 */
package app.tabbar3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.conditions.ConditionSetEvaluator
import app.metrics.MappedMetadataService
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import di.AppComponent
import features.FeatureNotFoundException
import features.FeatureResolver
import logging.error

/**
 * The tab bar's view model: the screens of the tabs' features, the conditions deciding which tabs
 * show and the analytics metadata the current tab is written to.
 */
class TabBarViewModel(
    private val featureResolver: FeatureResolver,
    val displayConditions: ConditionSetEvaluator,
    val eventParameters: MappedMetadataService,
) : ViewModel() {

    /** The feature's screen, or null when no feature is bound under its key. */
    fun createFragment(info: FeatureInfo): Fragment? = try {
        // Only FeatureNotFoundException is caught; any other failure from the resolver reaches the
        // caller.
        featureResolver.resolve(info)
    } catch (e: FeatureNotFoundException) {
        // The error goes to the app component's logger together with the feature key, and the tab
        // bar receives null in place of a screen.
        AppComponent.get().logger.error("Tab bar feature ${info.key} is not available", e)
        null
    }
}
