/*
 * Runs one of two actions, chosen by type. Type 1 answers whether the inbox adapter's item at a
 * given position is a message. Every other type calls the receiver as a click listener with the
 * clicked view and returns Unit.
 */
package filterselector;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.itemlist.InboxFragment;
import app.itemlist.InboxItem;

import androidx.recyclerview.widget.ListAdapter;

import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton;

import properties.StateProperty;

// The kinds R8 merged into SimpleClickCallback whose owners are not in the build: the inbox's
// message rows (app.itemlist.InboxFragment) and the back button's click (NavigateBackButton);
// moved here, out of the build, until they come in. SimpleClickCallback keeps kind 0, the filter
// selector's close.
final class SimpleClickCallbackUnusedKinds {
    /**
     * The receiver is cast to what the chosen branch needs, so its class must match type.
     */
    static Object invoke(int type, Object receiver, Object p0) {
        switch (type) {
            case 1: {
                // The argument is an adapter position; the result is true only for message items.
                int intValue = ((Integer) p0).intValue();
                StateProperty<Object>[] properties = InboxFragment.delegatedProperties;
                InboxFragment innerFragment = (InboxFragment) this.receiver;
                Intrinsics.checkNotNullParameter(innerFragment, "this$0");
                ListAdapter adapter = innerFragment.inboxAdapter;
                if (adapter != null) {
                    // A position outside the adapter's list throws rather than answering false.
                    return adapter.getItem(intValue) instanceof InboxItem.Message;
                } else {
                    // Using this callback before inboxAdapter is set throws instead of returning
                    // false.
                    Intrinsics.throwUninitializedPropertyAccessException("inboxAdapter");
                    // Never reached, because the call before it always throws; it only closes the
                    // branch.
                    throw null;
                }
            }
            default: {
                View it = (View) p0;
                // Read only for its side effect of loading the button class; the value is unused.
                int style = NavigateBackButton.DEFAULT_STYLE;
                View.OnClickListener onClick = (View.OnClickListener) this.receiver;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                Intrinsics.checkNotNullParameter(it, "it");
                // The listener gets the same view that was clicked.
                onClick.onClick(it);
                return Unit.INSTANCE;
            }
        }
    }
}
