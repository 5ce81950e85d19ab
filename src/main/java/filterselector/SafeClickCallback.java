package filterselector;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import kotlin.Unit;

/**
 * Like the other callbacks, the type selects the branch and the receiver must match it; any type
 * from 4 up wraps an onSafeClick function.
 */
public final class SafeClickCallback implements Function1 {
    public final int type;
    public final Object receiver;

    public SafeClickCallback(Object obj, final int i) {
        this.type = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (type) {
            default: {
                final View view = (View) o;
                final Function1 onSafeClick = (Function1) this.receiver;
                Intrinsics.checkNotNullParameter(onSafeClick, "$onSafeClick");
                Intrinsics.checkNotNullParameter(view, "it");
                onSafeClick.invoke(view);
                return Unit.INSTANCE;
            }
        }
    }
}
