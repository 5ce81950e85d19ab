/*
 * One function object that dispatches on kind to four unrelated bodies, each reading captured as a
 * different type. Kind 0 passes a string label to a semantics receiver, 1 builds a themed
 * EmptyView for a ListScreenFragment, 2 sets a FilterableListFragment's filtering mode, and any
 * other kind fills a serial descriptor from a serializer's map. Each kind must be paired with its
 * matching captured object and argument type, or the casts throw ClassCastException.
 */
package unnamed;

import Bc.l_2;

import Cc.n_2;

import filterlist.FilterableListFragment;

import list.ListScreenFragment;

import Jc.k_2;

import android.content.Context;

import com.allevan.lorroren.color.ThemeColors;
import com.allevan.lorroren.empty.ui.EmptyView;
import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.lists.ListViewModel;

import java.util.Map;

import kotlinx.serialization.KSerializer;

import oc.E_2;

import pc.x;

import style.Typography;

import z0.v_2;
import z0.y_2;

public final class MultiActionLambda implements l_2 {
    public final Object captured;
    public final int kind;

    public MultiActionLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object f(Object value) {
        switch(kind) {
            // renderImage uses kind 0 for labelled images that have no click action.
            case 0:
                y_2 receiver = (y_2)value;
                n_2.e(receiver, "$this$clearAndSetSemantics");
                v_2.c(receiver, (String)captured);
                return E_2.a;
            case 1:
                Context context = (Context)value;
                k_2<Object>[] delegatedProperties = ListScreenFragment.delegatedProperties;
                ListScreenFragment fragment = (ListScreenFragment)captured;
                n_2.e(fragment, "this$0");
                n_2.e(context, "context");
                EmptyView emptyView = new EmptyView(context, null);
                // Colours and fonts are read through getValue on each call, so the view takes the
                // fragment's empty-state theme as it is at that moment.
                emptyView.applyTheme(((ThemeColors.EmptyState)fragment.emptyStateColors.getValue()).colors, ((Typography.EmptyState)fragment.emptyStateTypography.getValue()).fonts);
                return emptyView;
            case 2: {
                // true selects MY_FAVORITES and false DEFAULT; a null value throws a
                // NullPointerException on unboxing.
                FilteringHandler.Mode mode = ((Boolean)value) ? FilteringHandler.Mode.MY_FAVORITES : FilteringHandler.Mode.DEFAULT;
                FilterableListFragment listFragment = (FilterableListFragment)captured;
                n_2.e(listFragment, "this$0");
                ListViewModel listViewModel = listFragment.getViewModel();
                listViewModel.filteringHandler.setMode(mode);
                return E_2.a;
            }
            default: {
                ke.a_2 builder = (ke.a_2)value;
                ie.f_2 serializer = (ie.f_2)captured;
                n_2.e(serializer, "this$0");
                n_2.e(builder, "$this$buildSerialDescriptor");
                // Each map entry becomes one element named by its key with its serializer's
                // descriptor, in the map's iteration order; x.v and false are passed for every
                // element.
                for(Object item: serializer.e.entrySet()) {
                    Map.Entry entry = (Map.Entry)item;
                    builder.a(((String)entry.getKey()), ((KSerializer)entry.getValue()).getDescriptor(), x.v, false);
                }
                return E_2.a;
            }
        }
    }
}
