package badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.badges.BadgeViewData
import app.badges.BadgesViewModel
import app.badges3.BadgeAdapter
import app.badges3.BadgeClick
import app.badges3.BadgeTintUpdater
import app.badgebinding.FragmentBadgesBinding
import app.badges3.DismissClickListener
import app.ui.binding.ArgsViewModelFactory
import com.allevan.pelvalia.badges.initializer.BadgesLayoutData
import di.AppComponent
import dispatch.dispatch as track
import kotlinx.coroutines.launch
import ui.keepLayoutData
import ui.keptLayoutData

/**
 * The badges screen (layout fragment_badges): one row per badge of the layout data's url (built by
 * [BadgeAdapter]) in its header, over the background image [BadgeTintUpdater] tints from the theme;
 * the rows follow every list the view model emits.
 */
class BadgesFragment() : Fragment() {

    constructor(layoutData: BadgesLayoutData) : this() {
        keepLayoutData(layoutData)
    }

    val layoutData by keptLayoutData(BadgesLayoutData.serializer())

    companion object {}

    private val viewModel: BadgesViewModel by viewModels { ArgsViewModelFactory() }

    lateinit var binding: FragmentBadgesBinding

    lateinit var badgeList: LinearLayout

    private val adapter = BadgeAdapter(::onBadgeClick)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBadgesBinding.inflate(inflater, container, false)
        badgeList = binding.header
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After layout: the background image reaches the middle of the first badge's image.
        view.post(BadgeTintUpdater(binding, adapter.imageSize(requireContext()), binding.header.paddingTop))
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getBadges(layoutData.url).collect { badges ->
                badgeList.removeAllViews()
                badges.forEach { badgeList.addView(adapter.row(requireContext(), it)) }
            }
        }
    }

    /** A tapped badge is tracked, then shown with its name and description until dismissed. */
    private fun onBadgeClick(badge: BadgeViewData) {
        AppComponent.current().track(BadgeClick(badge.id))
        AlertDialog.Builder(requireContext())
            .setTitle(badge.name)
            .setMessage(badge.description)
            .setPositiveButton(android.R.string.ok, DismissClickListener())
            .show()
    }
}
