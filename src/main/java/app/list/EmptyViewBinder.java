/*
 * A one-argument function object that binds the EmptyView it is given to the stored empty-list
 * state and to A_2.q applied to the stored lifecycle owner, then returns Unit.
 */
package app.list;

import A4.A_2;

import app.list.viewmodel.ListViewState;

import com.allevan.lorroren.empty.ui.EmptyView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class EmptyViewBinder implements Function1 {
    public final ListViewState.EmptyListState content;
    public final androidx.lifecycle.r_2 lifecycleOwner;

    public EmptyViewBinder(ListViewState.EmptyListState content, 
                          androidx.lifecycle.r_2 lifecycleOwner) {
        this.content = content;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Object invoke(Object view) {
        EmptyView emptyView = (EmptyView) view;
        KProperty<Object>[] props = ListScreen.delegatedProperties;
        
        ListViewState.EmptyListState content = this.content;
        // content, owner and view are all null-checked before bind, so any null fails here with
        // the parameter name rather than inside EmptyView.bind.
        Intrinsics.checkNotNullParameter((Object) content, "$content");
        
        androidx.lifecycle.r_2 owner = this.lifecycleOwner;
        Intrinsics.checkNotNullParameter((Object) owner, "$lifecycleOwner");
        
        Intrinsics.checkNotNullParameter((Object) emptyView, "view");
        emptyView.bind(content, A_2.q(owner));
        return Unit.INSTANCE;
    }
}
