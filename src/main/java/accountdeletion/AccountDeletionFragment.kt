/*
 * Builds the account deletion screen in code and drives it from two flows: the registered flow
 * controls whether the delete button is enabled, and the view model's deletion status sets the
 * status line and turns the button off after a success. The constructor can pass the registered
 * flow in; otherwise it is built lazily from the injected condition parser. onCreateView must run
 * before onViewCreated, because the lateinit views are assigned there.
 */
package accountdeletion

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.conditions.JsonConditionParser
import app.ui.binding.ArgsViewModelFactory
import com.allevan.pelvalia.accountDeletion.initializer.AccountDeletionLayoutData
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition
import di.inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ui.keepLayoutData
import ui.keptLayoutData

/**
 * The account deletion screen: a button that deletes the attendee's account through the layout
 * data's API URL, enabled while [registered] says the attendee is registered and until the account
 * is deleted; a line below it tells the outcome.
 */
class AccountDeletionFragment() : Fragment() {

    /**
     * lazyOf puts the given flow in place, so the default lookup through the condition parser
     * never runs for a screen built this way.
     */
    constructor(layoutData: AccountDeletionLayoutData, registered: Flow<Boolean>) : this() {
        keepLayoutData(layoutData)
        this.registered = lazyOf(registered)
    }

    val layoutData by keptLayoutData(AccountDeletionLayoutData.serializer())

    // a screen the system creates again observes the registered condition as the initializer does
    private var registered: Lazy<Flow<Boolean>> = lazy {
        (inject<JsonConditionParser>(PelvaliaRegisteredCondition.KEY).value as PelvaliaRegisteredCondition)
            .observeParsed(PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData(true))
    }

    private val viewModel: AccountDeletionViewModel by viewModels { ArgsViewModelFactory() }

    lateinit var deleteButton: Button
    lateinit var status: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        deleteButton = Button(context).apply {
            text = "Delete account"
            // The button stays disabled until the registered flow first emits true.
            isEnabled = false
            // apiUrl is read when the button is tapped, not when the button is built.
            setOnClickListener { viewModel.onPrimaryButtonClick(layoutData.apiUrl) }
        }
        status = TextView(context).apply { gravity = Gravity.CENTER }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(deleteButton)
            addView(status)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The button is enabled only when the attendee is registered and the deletion has not
            // succeeded. For example, a true emission while the state is SUCCESS yields false, so
            // a late registration update cannot turn the button back on.
            registered.value.collect { isRegistered ->
                deleteButton.isEnabled = isRegistered && viewModel.state.value != AccountDeletionViewModel.DeletionStatus.SUCCESS
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                status.text = when (state) {
                    // IDLE clears the status line.
                    AccountDeletionViewModel.DeletionStatus.IDLE -> ""
                    AccountDeletionViewModel.DeletionStatus.SUCCESS -> "Your account has been deleted."
                    AccountDeletionViewModel.DeletionStatus.FAIL -> "Your account could not be deleted."
                }
                // This also covers the case where success arrives after the last registered
                // emission, which would otherwise leave the button enabled.
                if (state == AccountDeletionViewModel.DeletionStatus.SUCCESS) deleteButton.isEnabled = false
            }
        }
    }
}
