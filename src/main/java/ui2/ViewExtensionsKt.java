/*
 * setDebouncedOnClickListener wraps the function in a SafeClickCallback, then in a
 * DebouncedClickListener with the given interval, and installs that on the view. This replaces any
 * click listener the view already had.
 */
package ui2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import kotlin.Unit;

import filterselector.SafeClickCallback;

import kotlin.jvm.functions.Function1;

public final class ViewExtensionsKt {
    public static final void setDebouncedOnClickListener(View view, int interval, Function1<? super View, Unit> function) {
        // A null view throws here, before any listener is created.
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setOnClickListener(new DebouncedClickListener(interval, new SafeClickCallback(function, 4)));
    }
}
