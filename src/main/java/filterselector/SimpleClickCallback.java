package filterselector;

import kotlin.jvm.functions.Function1;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.itemlist.InboxFragment;
import app.itemlist.InboxItem;

import androidx.recyclerview.widget.ListAdapter;

import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton;

import properties.StateProperty;

import kotlin.Unit;

/**
 * A one-argument callback whose type chooses the behaviour and whose receiver is cast to the
 * object that behaviour needs; type and receiver must be paired correctly or the cast throws.
 */
public final class SimpleClickCallback implements Function1 {

    public final int type;
    public final Object receiver;

    public SimpleClickCallback(Object obj, int i) {
        this.type = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (type) {
            case 0: {
                View view = (View) p0;
                FragmentDelegate fragment = (FragmentDelegate) this.receiver;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                fragment.dismiss();
                return Unit.INSTANCE;
            }
            case 1: {
                // The argument is an adapter position; the result is true only for message items.
                int intValue = ((Integer) p0).intValue();
                StateProperty<Object>[] properties = InboxFragment.delegatedProperties;
                InboxFragment innerFragment = (InboxFragment) this.receiver;
                Intrinsics.checkNotNullParameter(innerFragment, "this$0");
                ListAdapter adapter = innerFragment.inboxAdapter;
                if (adapter != null) {
                    return adapter.getItem(intValue) instanceof InboxItem.Message;
                } else {
                    // Using this callback before inboxAdapter is set throws instead of returning
                    // false.
                    Intrinsics.throwUninitializedPropertyAccessException("inboxAdapter");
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
                onClick.onClick(it);
                return Unit.INSTANCE;
            }
        }
    }
}
