/*
 * Click callback for one card row: invoke takes the clicked View, checks that the owning adapter,
 * the card and the view are non-null, then passes the card to the adapter's cardHandler and
 * returns Unit. Nothing else is done with the view.
 */
package activities2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import kotlin.Unit;

public final class CardClickAction implements Function1 {
	public final WidgetsAdapter owner;
	public final WidgetItem.CardItem item;

	public CardClickAction(WidgetsAdapter widgetsAdapter, WidgetItem.CardItem cardItem) {
		this.owner = widgetsAdapter;
		this.item = cardItem;
	}

	@Override
	public final Object invoke(Object obj) {
		View view = (View) obj;
		WidgetsAdapter this$0 = this.owner;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		WidgetItem.CardItem item = this.item;
		Intrinsics.checkNotNullParameter(item, "$data");
		Intrinsics.checkNotNullParameter(view, "it");
		this$0.cardHandler.invoke(item);
		return Unit.INSTANCE;
	}
}
