/*
 * A two-argument function object that calls ListScreen.ListContent again with the owner, layout
 * data, content state and flags captured at construction; only the composer comes from the invoke
 * argument, and the result is always Unit.
 */
package app.list;

import app.list.viewmodel.ListViewState;

import com.allevan.lorroren.list.initializer.ListLayoutData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import u0.F_2;

public final class ListContentRenderer implements Function2 {
    public final ListScreen owner;
    public final ListLayoutData layoutData;
    public final ListViewState.ContentState content;
    public final int flags;

    public ListContentRenderer(ListScreen owner, ListLayoutData layoutData, 
                              ListViewState.ContentState content, int flags) {
        this.owner = owner;
        this.layoutData = layoutData;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        K.j_2 composer = (K.j_2) composerArg;
        ((Integer) changed).intValue();
        
        KProperty<Object>[] props = ListScreen.delegatedProperties;
        ListScreen owner = this.owner;
        // The three captured values are checked in field order, so a null fails before ListContent
        // is reached.
        Intrinsics.checkNotNullParameter((Object) owner, "$tmp0_rcvr");
        
        ListLayoutData layoutData = this.layoutData;
        Intrinsics.checkNotNullParameter((Object) layoutData, "$data");
        
        ListViewState.ContentState content = this.content;
        Intrinsics.checkNotNullParameter((Object) content, "$content");
        
        // Bit 0 is set on the captured flags before F_2.J, e.g. 4 becomes 5 and 5 stays 5.
        owner.ListContent(layoutData, content, composer, F_2.J(this.flags | 1));
        return Unit.INSTANCE;
    }
}
