/*
 * Shows a screen of widgets described by WidgetCollectionLayoutData, which comes in through the
 * constructor or is decoded from a JSON string by loadData. Once the view exists, it binds the
 * optional header, the widgets parsed by the view model and the analytics name to the widget
 * collection view, and keeps that binding's flow collected while the view is at least STARTED.
 * trackScreen sends a screen-view event, and redirectionHash passes on the hash from the data.
 */
package widgetcollection

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.allevan.lorroren.color.AppColors
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.widgets.WidgetCollectionLayoutData
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import databinding.WidgetCollectionFragmentBinding
import di.AppComponent
import app.di.get
import di.inject
import di.viewModelFactory
import app.analytics.ScreenChange as ScreenViewEvent
import fragment.LayoutFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.layout.LayoutData
import localization.LocalizationService
import logging.wtf
import navigation.RedirectionHashProvider
import app.registration.Screen
import dispatch.dispatch
import app.ui.binding.viewBinding
import com.allevan.lorroren.widgets.resolver.WidgetResolver as WidgetCollectionViewModel

class WidgetCollectionFragment :
    LayoutFragment<WidgetCollectionLayoutData, WidgetCollectionFragmentBinding>, RedirectionHashProvider {

    override val binding: WidgetCollectionFragmentBinding by viewBinding(WidgetCollectionFragmentBinding::inflate, this)

    private val localizationService: LocalizationService by inject()

    private val viewModel: WidgetCollectionViewModel by viewModels { viewModelFactory() }

    constructor(data: WidgetCollectionLayoutData?) : super(data)

    @androidx.annotation.Keep
    constructor() : super(null)

    override fun trackScreen() {
        // Marks the screen as tracked before the event is sent.
        screenTracked = true

        AppComponent.get().dispatch(
            ScreenViewEvent(
                Screen(data.analytics.name, "widget_collection"),
                emptyMap()
            )
        )
    }

    override val redirectionHash: RedirectionHash
        get() = data.redirectionHash

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // When the view drops below STARTED this block is cancelled, and it starts again on
            // return, so parsing and binding run again each time; collect() takes no action and
            // only keeps the flow running.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                binding.widgetCollection.bind(
                    headerData = data.headerInfo?.let { WidgetCollectionView.HeaderData(it) },
                    widgets = viewModel.parsedWidgets(data.widgetInfos),
                    fragment = this@WidgetCollectionFragment,
                    screenName = data.analytics.name
                ).collect()
            }
        }

        binding.root.background = ColorDrawable(AppColors.current.primary)

        // Without an item animator, list updates appear with no change animations.
        binding.widgetCollection.itemAnimator = null

        // The toolbar is set up only when the data has a top bar.
        data.topBar?.let { binding.backCloseButtonToolbar.setUp(it, this) }
    }

    override fun loadData(encodedData: String): WidgetCollectionLayoutData {
        val decoder = AppComponent.get().get<kotlinx.serialization.json.Json>()
        return try {
            decoder.decodeFromString(WidgetCollectionLayoutData.serializer(), encodedData)
        } catch (e: kotlinx.serialization.SerializationException) {
            AppComponent.get().logger.wtf("String decoding of ${LayoutData.javaClass} went wrong: ${e.message}")
            throw e
        }
    }
}
