package tickets.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allevan.ticketing.ticketsscan.TicketsScanLayoutData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tickets.TicketProvider

/**
 * The tickets screen "Ticketing.TicketsScan": the logged-in member's tickets from the provider its
 * layout data names, side by side in a horizontal list, each with its code as a barcode.
 */
internal class TicketsScanFragment(val layoutData: TicketsScanLayoutData, val provider: TicketProvider) : Fragment() {
    val adapter = TicketsAdapter().apply { setTickets(emptyList()) }

    lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // a provider that cannot list them (no member logged in, backend down) shows none
            val tickets = withContext(Dispatchers.IO) { runCatching { provider.tickets() }.getOrDefault(emptyList()) }
            adapter.setTickets(tickets)
        }
    }
}
