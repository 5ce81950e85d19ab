package tickets.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.LinearLayout
import app.translation.TextTranslator
import com.allevan.lorroren.navigation.route.RouteNavigator
import com.google.android.material.button.MaterialButton
import di.inject
import kotlin.reflect.KProperty
import com.allevan.ticketing.ticketsscan.TicketsScanLayoutData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tickets.TicketProvider
import tickets.TicketProviderFactory
import ui.keepLayoutData
import ui.keptLayoutData

/**
 * The tickets screen "Ticketing.TicketsScan": the logged-in member's tickets from the provider its
 * layout data names, side by side in a horizontal list, each with its code as a barcode; its
 * logout button asks for confirmation (LogoutAlertAction) before the provider forgets the member.
 */
internal class TicketsScanFragment() : Fragment() {

    constructor(layoutData: TicketsScanLayoutData, provider: TicketProvider) : this() {
        keepLayoutData(layoutData)
        this.provider = lazyOf(provider)
    }

    val layoutData by keptLayoutData(TicketsScanLayoutData.serializer())

    // a screen the system creates again gets its layout data's provider as the feature does
    private var provider: Lazy<TicketProvider> = lazy { inject<TicketProviderFactory>().value.resolve(layoutData.provider) }

    companion object {
        // the screen's delegated properties, as the merged lambdas name them
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val delegatedProperties = arrayOf<KProperty<*>>(TicketsScanFragment::localization) as Array<KProperty<Any>>
    }

    @JvmField
    val navigator: Lazy<RouteNavigator> = inject<RouteNavigator>()

    val localization: TextTranslator by inject()

    val adapter = TicketsAdapter().apply { setTickets(emptyList()) }

    lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
        val logout = MaterialButton(inflater.context)
        logout.text = localization.translateOrKey("common.logout")
        logout.setOnClickListener { ItemPredicate(this, 0).invoke(it) }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(logout)
        }
    }

    /** The logout button: asks to confirm the logout. */
    fun onActionClicked() {
        LogoutAlertAction(this).invoke()
    }

    /** The confirmed logout: the provider forgets the member, and the screen shows no tickets. */
    fun logout() {
        provider.value.logout()
        adapter.setTickets(emptyList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // a provider that cannot list them (no member logged in, backend down) shows none
            val tickets = withContext(Dispatchers.IO) { runCatching { provider.value.tickets() }.getOrDefault(emptyList()) }
            adapter.setTickets(tickets)
        }
    }
}
