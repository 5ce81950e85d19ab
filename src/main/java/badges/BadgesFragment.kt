package badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.badges.BadgeViewData
import app.badges.BadgesViewModel
import app.ui.binding.ArgsViewModelFactory
import com.allevan.pelvalia.badges.initializer.BadgesLayoutData
import kotlinx.coroutines.launch

/**
 * The badges screen: one row per badge of the layout data's url (its image, name and
 * description), earned badges opaque and locked ones faded; the rows follow every list the view
 * model emits.
 */
class BadgesFragment(val layoutData: BadgesLayoutData) : Fragment() {
    companion object {}

    private val viewModel: BadgesViewModel by viewModels { ArgsViewModelFactory() }

    lateinit var badgeList: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        badgeList = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(inflater.context).apply { addView(badgeList) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getBadges(layoutData.url).collect { badges ->
                badgeList.removeAllViews()
                badges.forEach { badgeList.addView(row(it)) }
            }
        }
    }

    private fun row(badge: BadgeViewData): View {
        val context = requireContext()
        val size = (64 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            tag = badge.id
            alpha = if (badge.isEarned) 1f else 0.5f
            addView(ImageView(context).apply { setImageDrawable(badge.image) }, LinearLayout.LayoutParams(size, size))
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(context).apply { text = badge.name })
                addView(TextView(context).apply { text = badge.description })
            })
        }
    }
}
