/*
 * Click callback for one badge view. `invoke` checks that the clicked View is non-null, passes the
 * captured `BadgeViewData` to the adapter's `onBadgeClick` function, and returns Unit.
 */
package app.badges3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.badges.BadgeViewData;

import kotlin.Unit;

public final class BadgeClickListener implements Function1 {

    public final BadgeAdapter adapter;
    public final BadgeViewData badgeViewData;

    public BadgeClickListener(BadgeAdapter adapter, BadgeViewData badgeViewData) {
        this.adapter = adapter;
        this.badgeViewData = badgeViewData;
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // The view itself is not used; only the data bound when the listener was created is passed
        // on.
        this.adapter.onBadgeClick.invoke(this.badgeViewData);
        return Unit.INSTANCE;
    }
}
