/*
 * Lets the user pick a reminder interval from a radio list shown inside a bottom sheet, and keeps
 * the choice in the view model's selection. When the view is created, the title and subtitle are
 * styled and translated. One radio item is then built per configured interval, and the stored or
 * default interval is checked only when reminders are permitted; otherwise the "off" value -1 is
 * used. User picks go through onReminderIntervalSelected. It may request permission, and on
 * refusal it quietly re-checks the -1 entry. finish closes the hosting sheet.
 */
package reminder

import analytics.ScreenViewEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.lorroren.ColorResolver
import app.lorroren.resolveColor
import app.registration.Screen
import app.textstyles.TextStyles
import app.translation.TextTranslator
import app.ui.binding.ArgsViewModelFactory
import com.google.android.material.textview.MaterialTextView
import com.allevan.event.databinding.RemindersFragmentBinding
import com.allevan.event.reminders.RemindersLayoutData
import com.allevan.lorroren.color.ColorScheme
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.textstyle.subsystem.TextStyle
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import layout.LayoutData
import navigation.RedirectionHashProvider
import permissions.AuthorizationStatus
import ui.BottomSheetContainerFragment
import ui.LayoutDataFragment as DataFragment
import ui.ScreenMetrics
import viewmodel.RemindersViewModel

internal class RemindersFragment : DataFragment<RemindersLayoutData>,
    RedirectionHashProvider,
    ScreenMetrics {

    override val binding: RemindersFragmentBinding by viewBinding(BindingInflater)
    private val viewModel: RemindersViewModel by viewModels { get<ArgsViewModelFactory>() }
    private val strings: TextTranslator by inject()
    /**
     * A single listener instance is kept so it can be detached and reattached around programmatic
     * checks; it maps the checked view id back to its interval minutes.
     */
    private val checkedListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        val checked = group.findViewById<ReminderIntervalView>(checkedId)
        onReminderIntervalSelected(checked!!.interval.minutes)
    }

    constructor(data: RemindersLayoutData) : super(data)

    @Deprecated("Use the constructor taking RemindersLayoutData")
    constructor() : super(null)

    /**
     * Example: picking 15 while permitted and authorized stores 15 and dismisses; if not
     * permitted, a request is made, storing 15 on true or reverting the radio check to the -1
     * entry otherwise, with selection left unchanged.
     */
    private fun onReminderIntervalSelected(interval: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            // A negative interval means reminders off, so it is stored as -1 without any
            // permission check.
            if (interval < 0) {
                viewModel.selection.set(-1)
                finish()
                return@launch
            }
            // Both the runtime permission and an Authorized status are required; either alone
            // triggers a request.
            val hasPermission =
                viewModel.hasPermission(requireContext()) && viewModel.status.get() is AuthorizationStatus.Authorized
            if (hasPermission) {
                viewModel.selection.set(interval)
                finish()
                return@launch
            }
            // The request suspends inside the view lifecycle scope, so the coroutine is cancelled
            // if the view is destroyed while waiting.
            val result = viewModel.request(requireActivity())
            if (result == true) {
                viewModel.selection.set(interval)
                finish()
            } else {
                // Permission refused: fall back to the "off" entry without notifying the listener
                val root = binding.list
                // Scans the radio children for the entry whose minutes are -1; if none exists, the
                // item the user tapped stays checked.
                val selected = (0 until root.childCount).map { root.getChildAt(it) }
                    .firstOrNull { it is ReminderIntervalView && it.interval?.minutes == -1 }
                if (selected != null) {
                    // Detaching first stops the programmatic check from re-entering
                    // onReminderIntervalSelected.
                    binding.list.setOnCheckedChangeListener(null)
                    binding.list.check(selected.id)
                    binding.list.setOnCheckedChangeListener(checkedListener)
                }
            }
        }
    }

    /**
     * Does nothing when the parent is not a BottomSheetContainerFragment.
     */
    private fun finish() {
        (parentFragment as? BottomSheetContainerFragment)?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Sends a screen view event on every resume, not only the first.
        scopes.dispatch(ScreenViewEvent(Screen(this.data.analytics.name, "schedule_reminders_selector"), emptyMap()))
    }

    override val redirectionHash: RedirectionHash get() = this.data.redirectionHash

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val textStyles = TextStyles.subsystem
        val colors = ColorResolver.Theme.current
        binding.root.setBackgroundColor(colors.background)
        binding.title.setTextColor(resolveColor(scopes, colors.colorKeys("title"), ColorScheme.defaultColors.text.primary))
        binding.title.applyStyle(textStyles.style("title", TextStyle.Preset.titleM))
        binding.title.text = strings.translate("event.reminders.title")
        binding.subtitle.setTextColor(resolveColor(scopes, colors.colorKeys("subtitle"), ColorScheme.defaultColors.text.secondary))
        binding.subtitle.applyStyle(textStyles.style("subtitle", TextStyle.Preset.bodyL))
        binding.subtitle.text = strings.translate("event.reminders.subtitle")

        // Clearing first keeps a recreated view from duplicating the interval items.
        binding.list.removeAllViews()
        // A stored or default interval only counts while reminders are allowed
        val hasPermission = viewModel.hasPermission(requireContext())
        // Example: permitted and authorized with no stored value and a default of 30 gives 30; no
        // permission gives -1. If no configured interval matches, no item gets checked.
        val selection = if (hasPermission && viewModel.status.get() is AuthorizationStatus.Authorized) {
            viewModel.prefs.get().fetch().value ?: viewModel.config.get()
                ?.reminders?.defaultMinutes
        } else {
            null
        } ?: -1
        // Written before the listener is attached, so the view model already holds the shown
        // state.
        viewModel.selection.set(selection)
        viewModel.config.get()?.reminders?.intervals.orEmpty().map {
            ReminderIntervalViewData(it.minutes, strings.translate(it.text))
        }.forEach {
            val item = ReminderIntervalView(requireContext())
            val iData = it
            item.setup(iData)
            binding.list.addView(item)
            if (iData.minutes == selection) {
                binding.list.check(item.id)
            }
        }
        // Attached only after the initial checks, so building the list does not start the
        // selection flow.
        binding.list.setOnCheckedChangeListener(checkedListener)
    }

    /**
     * Reads the current theme's background, the same value used for the root view.
     */
    override val backgroundColor: Int get() = ColorResolver.Theme.current.background

    /**
     * Decoding failures are logged and then rethrown to the caller.
     */
    override fun decodeData(encodedData: String): RemindersLayoutData {
        val json: Json = get()
        return try {
            json.decodeFromString(RemindersLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            scopes.logger.error("String decoding of ${LayoutData.javaClass} went wrong: ${e.message}")
            throw e
        }
    }

    /**
     * Inflates the layout and looks up three required children in order. id always holds the view
     * currently sought, so the exception names the first one that is missing.
     */
    private object BindingInflater : (LayoutInflater) -> RemindersFragmentBinding {
        override fun invoke(p1: LayoutInflater): RemindersFragmentBinding {
            val _this = p1.inflate(2131427494, null, false)
            var id = 2131231375
            val list = ViewBindings.findChildViewById<RadioGroup>(_this, id)
            if (list != null) {
                id = 2131231376
                val subtitle = ViewBindings.findChildViewById<MaterialTextView>(_this, id)
                if (subtitle != null) {
                    id = 2131231377
                    val title = ViewBindings.findChildViewById<MaterialTextView>(_this, id)
                    if (title != null) {
                        return RemindersFragmentBinding(_this as LinearLayout, list, subtitle, title)
                    }
                }
            }
            val res = _this.getResources()
            val name = res.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

    }

    companion object
}
