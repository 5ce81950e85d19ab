package app.list;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.list.viewmodel.ListRow;
import kotlin.Unit;

public final class ItemDataConsumer implements Function1 {
    @Override
    public final Object invoke(Object o) {
        // Only checks the row is non-null; the row is otherwise ignored and the result is always
        // the unit value.
        Intrinsics.checkNotNullParameter((ListRow.ListItem) o, "it");
        return Unit.INSTANCE;
    }
}
