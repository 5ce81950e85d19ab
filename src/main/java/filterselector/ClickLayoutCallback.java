package filterselector;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import kotlin.Unit;


/**
 * A one-argument callback whose type chooses the action and whose receiver is cast for that
 * action; a receiver of the wrong kind throws a ClassCastException.
 * Kind 0 is a filter option row's tap; the others wait in ClickLayoutCallbackUnusedKinds.
 */
public final class ClickLayoutCallback implements Function1 {

    public final int type;
    public final Object receiver;

    public ClickLayoutCallback(Object obj, int i) {
        this.type = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (type) {
            default:
            case 0: {
                View view = (View) p0;
                FilterViewData.OptionItemViewData data = (FilterViewData.OptionItemViewData) this.receiver;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(view, "it");
                // The tap runs the option's own handler; this row does not change its checked
                // state itself.
                data.onTap.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
