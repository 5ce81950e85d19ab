/*
 * Main activity that shows the fragment container and routes navigation. Route events from the
 * view model and the shared route bus are merged and collected for as long as the activity's
 * lifecycle scope lives. Redirection is checked both for the launching intent and for any later
 * intent delivered to this instance.
 */
package com.allevan.app

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import databinding.MainBinding
import flow.FlowWrapper
import kotlinx.coroutines.launch
import app.dorlalor.main.KibaMainActivity
import main.RouteCollector
import main.RouteTransform
import merge.CombinedFlow
import routing.RouteBus
import support.Bridge

class MainActivity : KibaMainActivity() {
    /**
     * Reads viewBinding, so it throws UninitializedPropertyAccessException if accessed before
     * onCreate assigns the binding.
     */
    override val startTab: Int get() = viewBinding.fragmentContainer.id
    private lateinit var viewBinding: MainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate so that startTab can be read during it.
        viewBinding = MainBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        // The content view is the fragment container itself, not a separate root layout.
        setContentView(viewBinding.fragmentContainer)

        // Collection is cancelled when the lifecycle scope ends, so no routes reach a destroyed
        // activity.
        lifecycleScope.launch {
            // Combine the view model's route events with the shared route bus and collect them
            val routeEvents = viewModel.routeEvents
            val combinedEvents = FlowWrapper(
                CombinedFlow(routeEvents, FlowWrapper(RouteBus.events), RouteTransform(3, null), 1)
            )
            Bridge.collect(combinedEvents, RouteCollector(this@MainActivity, null))
        }

        handleRedirectionIfAvailable(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handles redirects for intents delivered to an already running instance.
        handleRedirectionIfAvailable(intent)
    }

    companion object
}
