package ui2;

import app.collections.Intrinsics;

import android.view.View;

import common.Unit;

import filterselector.SafeClickCallback;

import functions.OneArgFunction;

public final class ViewExtensionsKt {
    /**
     * Replaces any existing click listener; the callback is wrapped in SafeClickCallback before
     * the debouncer is applied.
     */
    public static final void setDebouncedOnClickListener(View view, int interval, OneArgFunction<? super View, Unit> function) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setOnClickListener(new DebouncedClickListener(interval, new SafeClickCallback(function, 4)));
    }
}
