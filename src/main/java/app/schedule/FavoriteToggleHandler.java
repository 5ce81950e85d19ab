/*
 * Click listener for a schedule card's favourite control. Each tap flips the card's membership in
 * the owning fragment's favoriteIds and dispatches the matching add or remove analytics action,
 * tagged with the fragment's screen name and the card's itemId and name.
 */
package app.schedule;

import android.view.View;

import di.AppComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import performers.analytics.AddToMyPerformersAnalytics;
import performers.analytics.RemoveFromMyPerformersAnalytics;

import dispatch.ActionDispatcher;

public final class FavoriteToggleHandler implements Function1 {
    public final ListItem.Card card;
    public final ScheduleFragment.ItemHolder holder;

    public FavoriteToggleHandler(ScheduleFragment.ItemHolder holder, ListItem.Card card) {
        this.holder = holder;
        this.card = card;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(card, "$data");
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // Only Boolean.TRUE counts as favourite, so a null or false isFavorite leads to the add
        // branch; the decision uses the card's own flag, not the current contents of favoriteIds.
        boolean areEqual = Intrinsics.areEqual(card.isFavorite, Boolean.TRUE);
        ScheduleFragment scheduleFragment = holder.fragment;
        ListItem.Card card = this.card;
        String name = card.name;
        String itemId = card.itemId;
        if (areEqual) {
            scheduleFragment.favoriteIds.remove(card);
            ActionDispatcher.dispatch(AppComponent.getComponentContext(), new RemoveFromMyPerformersAnalytics(scheduleFragment.screenName, itemId, name));
        } else {
            scheduleFragment.favoriteIds.add(card);
            ActionDispatcher.dispatch(AppComponent.getComponentContext(), new AddToMyPerformersAnalytics(scheduleFragment.screenName, itemId, name));
        }
        return Unit.INSTANCE;
    }
}
