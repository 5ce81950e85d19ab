package app.list;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.list.viewmodel.ListRow;
import kotlin.Unit;

public final class ItemClickAction implements Function0 {

    public final Function1 onClick;

    public final ListRow.ListItem itemData;

    /**
     * Throws a NullPointerException if the captured row is null, before onClick runs.
     */
    public final Object invoke() {
        ListRow.ListItem itemData = this.itemData;
        Intrinsics.checkNotNullParameter(itemData, "$itemData");
        // The click passes only the item id, not the whole row.
        Object id = itemData.id;
        this.onClick.invoke(id);
        return Unit.INSTANCE;
    }

    public ItemClickAction(Function1 onClick, ListRow.ListItem itemData) {
        this.onClick = onClick;
        this.itemData = itemData;
    }

}
