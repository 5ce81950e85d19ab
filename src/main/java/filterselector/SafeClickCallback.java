/*
 * A one-argument click handler whose type picks the action and whose receiver is cast for that
 * action, so the pair must match or the cast throws. Type 0 runs the fragment's clear action on
 * its ids; every other type forwards the clicked view to a wrapped function.
 */
package filterselector;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import java.util.List;

import kotlin.Unit;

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
            case 0: {
                final View view = (View) o;
                final FragmentDelegate fragment = (FragmentDelegate) this.receiver;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                final Function1 onClearTap = fragment.onClearTap;
                // With no clear action set the click does nothing; with one set but ids not yet
                // initialized it throws.
                if (onClearTap != null) {
                    final List<String> options = fragment.ids;
                    if (options != null) {
                        onClearTap.invoke(options);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("ids");
                    throw null;
                }
                return Unit.INSTANCE;
            }
            default: {
                final View view = (View) o;
                final Function1 onSafeClick = (Function1) this.receiver;
                Intrinsics.checkNotNullParameter(onSafeClick, "$onSafeClick");
                Intrinsics.checkNotNullParameter(view, "it");
                // The view is passed on unchanged and the wrapped function's result is discarded.
                onSafeClick.invoke(view);
                return Unit.INSTANCE;
            }
        }
    }
}
