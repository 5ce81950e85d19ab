/*
 * Hosts the interests screen: it passes its layout data to the view model as a load action, then
 * renders Compose content inside the view model's wrapper. Page id and tracked page are read
 * lazily from that same data, and onStart tracks the screen only when no host supplies the page
 * id.
 */
package app.interests2

import analytics.trackScreen
import android.os.Bundle
import android.view.View
import app.pageid.PageIdProvider
import com.allevan.lorroren.databinding.ComposeViewBinding
import com.allevan.lorroren.interests.InterestsLayoutData
import com.allevan.lorroren.interests.viewmodel.InterestsAction
import com.allevan.lorroren.interests.viewmodel.InterestsViewModel
import di.serviceLocator
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import layoutdata.LayoutData
import ui.DataFragment
import ui.viewModel
import viewbinding.compose

class InterestsFragment(
    data: InterestsLayoutData?,
) : DataFragment<InterestsLayoutData>(data), PageIdProvider {

    /**
     * Leaves the data null, so it must be supplied another way before requireData runs.
     */
    @Deprecated("")
    constructor() : this(null)

    override fun onStart() {
        super.onStart()
        // Track the screen only when no host fragment provides the page id
        if (PageIdProvider.toPageIdHost(this) == null) trackScreen(serviceLocator(), trackedPage)
    }

    override fun getViewBinding() = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is queued before content is set, so the view model starts from this data.
        viewModel.actionDispatcher.dispatchAsync(InterestsAction.LoadInitialState(requireData()))
        binding.composeView.setContent {
            viewModel.contentWrapper.Wrap {
                app.interests2.InterestsContent(fragment = this@InterestsFragment)
            }
        }
    }

    override fun pageId() = ownPageId

    override fun decodeData(encodedData: String): LayoutData {
        val json = serviceLocator().get<Json>()
        return try {
            json.decodeFromString(InterestsLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            serviceLocator().logger.error("String decoding of ${LayoutData.javaClass} went wrong: ${e.message}")
            throw e
        }
    }

    private val binding by compose(ComposeViewBinding::inflate)

    /**
     * Computed once on first use, so later data changes are not reflected.
     */
    private val ownPageId by lazy { requireData().pageId }

    val viewModel by viewModel<InterestsViewModel>()

    private val trackedPage by lazy { requireData().trackedPage }
}
