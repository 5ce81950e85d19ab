/*
 * Builds its views in code and fills them from the barcode view model's data stream. onCreateView
 * creates the three views in a centred vertical column. onViewCreated then collects barcodeData
 * and writes each emitted value into them, so the lateinit views are set before the first write.
 */
package eventpass

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.eventpass.BarcodeViewModel
import app.ui.binding.ArgsViewModelFactory
import com.allevan.lorroren.ui.BarcodeView
import com.allevan.pelvalia.eventpass.initializer.EventPassLayoutData
import kotlinx.coroutines.launch
import ui.keepLayoutData
import ui.keptLayoutData

/**
 * The event pass screen: the attendee's first name above the barcode of their pass and its value.
 */
class EventPassFragment() : Fragment() {

    internal constructor(layoutData: EventPassLayoutData) : this() {
        keepLayoutData(layoutData)
    }

    internal val layoutData by keptLayoutData(EventPassLayoutData.serializer())

    companion object {}

    private val viewModel: BarcodeViewModel by viewModels { ArgsViewModelFactory() }

    lateinit var firstName: TextView
    lateinit var barcode: BarcodeView
    lateinit var barcodeValue: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        firstName = TextView(context).apply { gravity = Gravity.CENTER }
        barcode = BarcodeView(context)
        barcodeValue = TextView(context).apply { gravity = Gravity.CENTER }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(firstName)
            // The barcode is 80% of the screen width and a third as tall; for example, a 1080 px
            // wide screen gives 864 × 288 px.
            val size = (resources.displayMetrics.widthPixels * 0.8).toInt()
            addView(barcode, LinearLayout.LayoutParams(size, size / 3))
            addView(barcodeValue)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collecting in the view lifecycle's scope ends the collection when the view is destroyed,
        // so no write reaches a stale view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.barcodeData.collect {
                firstName.text = it.userFirstName
                // The same value drives both the drawn barcode and the text under it.
                barcode.barcodeValue = it.barcodeValue
                barcodeValue.text = it.barcodeValue
            }
        }
    }
}
