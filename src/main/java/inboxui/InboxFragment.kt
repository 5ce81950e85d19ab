package inboxui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.di.get
import app.image.ImageResult
import app.image.ImageService
import app.inbox.InboxItemTapAnalytics
import com.allevan.lorroren.inbox.FetchNotificationsLambda
import com.allevan.lorroren.inbox.InboxLayoutData
import com.allevan.lorroren.inbox.Notifications
import com.allevan.lorroren.inbox.NotificationsViewModel
import com.allevan.lorroren.navigation.route.Router
import di.AppComponent
import dispatch.dispatch
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.keepLayoutData
import ui.keptLayoutData

/**
 * The inbox screen: the view model fetches the notifications from the layout's inbox API URL and stores them offline
 * in the inbox node (FetchNotificationsLambda); the screen lists them grouped by day (a tap is reported and opens a notification's route); a failed fetch keeps showing the stored ones.
 */
class InboxFragment() : Fragment() {

    constructor(layoutData: InboxLayoutData) : this() {
        keepLayoutData(layoutData)
    }

    val layoutData by keptLayoutData(InboxLayoutData.serializer())

    companion object {
        @JvmField
        val DEFAULT_ARGUMENTS: Bundle? = null
    }

    val viewModel: NotificationsViewModel by lazy {
        AppComponent.getComponentContext().get<ViewModel>(NotificationsViewModel::class.java) as NotificationsViewModel
    }

    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        show()
        viewModel.stateFlow.launch {
            FetchNotificationsLambda(viewModel, layoutData.inboxApiUrl)()
            withContext(Dispatchers.Main) { show() }
        }
    }

    // A tapped notification is reported to analytics and opens the route its link names.
    private fun open(onTap: Notifications.Notification.OnTap) {
        AppComponent.get().dispatch(InboxItemTapAnalytics(onTap.analytics.itemName, onTap.analytics.itemId))
        AppComponent.getComponentContext().get<Router>().navigate(onTap.routeLink, this, emptyMap())
    }

    // The layout's empty-state image, loaded through the app's image service.
    private fun emptyState(): ImageView {
        val image = ImageView(requireContext())
        val imageService = AppComponent.get().get<ImageService>()
        viewLifecycleOwner.lifecycleScope.launch {
            imageService.loadImageDrawable(layoutData.emptyStateImage, true, true, null).collect { result ->
                image.setImageDrawable((result as ImageResult).drawable)
            }
        }
        return image
    }

    /**
     * Lists the stored notifications under a header per day, in the layout's time zone (the
     * device's when it has none), or the empty state when there are none.
     */
    private fun show() {
        if (view == null) return
        val zone = layoutData.timezone?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()
        val byDay = viewModel.groupNotificationsByDay(zone)
        list.removeAllViews()
        if (byDay.isEmpty()) {
            list.addView(emptyState())
        }
        for ((day, notifications) in byDay) {
            list.addView(TextView(requireContext()).apply { text = (day as ZonedDateTime).toLocalDate().toString() })
            for (notification in notifications as List<*>) {
                val item = notification as Notifications.Notification
                list.addView(TextView(requireContext()).apply {
                    text = listOfNotNull(item.title, item.message).joinToString("\n")
                    item.onTap?.let { onTap -> setOnClickListener { open(onTap) } }
                })
            }
        }
    }
}
