/*
 * Click listener for one ItemList item: when invoked with the tapped View, it passes only the
 * item's itemId to the wrapped onTap function and returns Unit, after checking that all three
 * values are non-null.
 */
package app.itemlist;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemTapHandler implements Function1 {
    public final ItemList.Item item;
    public final Function1 onTap;

    public ItemTapHandler(Function1 onTap, ItemList.Item item) {
        this.onTap = onTap;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(onTap, "$onTap");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter((View) obj, "it");
        onTap.invoke(item.itemId);
        return Unit.INSTANCE;
    }
}
