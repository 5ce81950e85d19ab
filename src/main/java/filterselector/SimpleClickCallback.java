package filterselector;

import kotlin.jvm.functions.Function1;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * A one-argument callback whose type chooses the behaviour and whose receiver is cast to the
 * object that behaviour needs; type and receiver must be paired correctly or the cast throws.
 * Kind 0 closes the filter selector; the others wait in SimpleClickCallbackUnusedKinds.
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
            default:
            case 0: {
                View view = (View) p0;
                FragmentDelegate fragment = (FragmentDelegate) this.receiver;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                fragment.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
