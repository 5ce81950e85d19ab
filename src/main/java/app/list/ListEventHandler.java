/*
 * A one-argument function object with two modes set by the constructor. Built from a ListScreen
 * (kind 0), it wraps each input in a TappedListItem and passes it to the screen view model's
 * state; built any other way (kind 1), it returns the stored serializer for a List input.
 */
package app.list;

import app.list.viewmodel.TappedListItem;

import com.allevan.lorroren.list.viewmodel.ListViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlinx.serialization.KSerializer;

public final class ListEventHandler implements Function1 {
    public final int kind;
    public final Object state;

    public ListEventHandler() {
        this.kind = 1;
        this.state = null;
    }

    public ListEventHandler(KSerializer serializer) {
        this.kind = 1;
        this.state = serializer;
    }

    public ListEventHandler(ListScreen state) {
        this.kind = 0;
        this.state = state;
    }

    @Override
    public final Object invoke(Object input) {
        int type = this.kind;
        Object state = this.state;
        
        // Any nonzero kind lands here; the input must be a non-null List, but the same serializer
        // is returned whatever it holds.
        if (type != 0) {
            List inputList = (List) input;
            KSerializer serializer = (KSerializer) state;
            Intrinsics.checkNotNullParameter((Object) serializer, "$serializer");
            Intrinsics.checkNotNullParameter((Object) inputList, "it");
            return serializer;
        } else {
            KProperty<Object>[] props = ListScreen.delegatedProperties;
            ListScreen instance = (ListScreen) state;
            Intrinsics.checkNotNullParameter((Object) instance, "this$0");
            Intrinsics.checkNotNullParameter(input, "it");
            
            // The view model is fetched from the screen on each call rather than captured, and a
            // new TappedListItem is made per input.
            ListViewModel viewModel = instance.getViewModel();
            TappedListItem action = new TappedListItem(input);
            viewModel.state.a(action);
            return Unit.INSTANCE;
        }
    }
}
