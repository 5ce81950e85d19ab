/*
 * Toggles a card's favourite state when its favourite control is clicked. invoke reads the card's
 * isFavorite flag and asks the adapter's favoriteHandler to remove or add the card. It then
 * dispatches the matching remove or add analytics action through the app container, carrying the
 * item id, the adapter's screenName and the card name.
 */
package activities2;

import kotlin.jvm.functions.Function1;

import app.analytics2.AddToMyActivitiesAnalytics;
import app.analytics2.RemoveFromMyActivitiesAnalytics;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import di.AppComponent;

import kotlin.Unit;

import dispatch.ActionDispatcher;

public final class FavoriteClickAction implements Function1 {
	public final WidgetsAdapter.ViewHolder owner;
	public final WidgetItem.CardItem item;

	public FavoriteClickAction(WidgetsAdapter.ViewHolder viewHolder, WidgetItem.CardItem cardItem) {
		this.owner = viewHolder;
		this.item = cardItem;
	}

	@Override
	public final Object invoke(Object obj) {
		View view = (View) obj;
		WidgetsAdapter.ViewHolder this$0 = this.owner;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		WidgetItem.CardItem item = this.item;
		Intrinsics.checkNotNullParameter(item, "$data");
		Intrinsics.checkNotNullParameter(view, "it");
		// Only an explicit true counts as a favourite, so a null or false flag takes the add
		// branch and a card with unknown state gets added on click.
		boolean areEqual = Intrinsics.areEqual(item.isFavorite, Boolean.valueOf(true));
		WidgetsAdapter widgetsAdapter = this$0.adapter;
		String str = item.name;
		long j = item.itemId;
		if (areEqual) {
			widgetsAdapter.favoriteHandler.removeFavorite(item);
			ActionDispatcher.dispatch(AppComponent.getContainer(), new RemoveFromMyActivitiesAnalytics(j, widgetsAdapter.screenName, str));
		} else {
			widgetsAdapter.favoriteHandler.addFavorite(item);
			ActionDispatcher.dispatch(AppComponent.getContainer(), new AddToMyActivitiesAnalytics(j, widgetsAdapter.screenName, str));
		}
		return Unit.INSTANCE;
	}
}
