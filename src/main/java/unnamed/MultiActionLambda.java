package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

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

import kotlin.Unit;

import pc.x;

import style.Typography;

import z0.v_2;
import z0.y_2;

/**
 * One shared lambda class whose behavior is picked by kind: 0 sets a content description, 1 builds
 * a themed empty view, 2 switches favorites filtering, and any other value lists serializer
 * entries.
 */
public final class MultiActionLambda implements Function1 {
    public final Object captured;
    public final int kind;

    /**
     * The kind value must match the type of the captured object and of the argument passed later,
     * or the casts in f throw.
     */
    public MultiActionLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object value) {
        switch(kind) {
            case 0:
                y_2 receiver = (y_2)value;
                Intrinsics.checkNotNullParameter(receiver, "$this$clearAndSetSemantics");
                v_2.c(receiver, (String)captured);
                return Unit.INSTANCE;
            case 1:
                Context context = (Context)value;
                k_2<Object>[] delegatedProperties = ListScreenFragment.delegatedProperties;
                ListScreenFragment fragment = (ListScreenFragment)captured;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "context");
                EmptyView emptyView = new EmptyView(context, null);
                emptyView.applyTheme(((ThemeColors.EmptyState)fragment.emptyStateColors.getValue()).colors, ((Typography.EmptyState)fragment.emptyStateTypography.getValue()).fonts);
                return emptyView;
            case 2: {
                // True selects the favorites-only mode and false returns to the default mode.
                FilteringHandler.Mode mode = ((Boolean)value) ? FilteringHandler.Mode.MY_FAVORITES : FilteringHandler.Mode.DEFAULT;
                FilterableListFragment listFragment = (FilterableListFragment)captured;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                ListViewModel listViewModel = listFragment.getViewModel();
                listViewModel.filteringHandler.setMode(mode);
                return Unit.INSTANCE;
            }
            default: {
                ke.a_2 builder = (ke.a_2)value;
                ie.f_2 serializer = (ie.f_2)captured;
                Intrinsics.checkNotNullParameter(serializer, "this$0");
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                // Each entry adds one element to the descriptor, keyed by its string and described
                // by that entry's serializer, in map iteration order.
                for(Object item: serializer.e.entrySet()) {
                    Map.Entry entry = (Map.Entry)item;
                    builder.a(((String)entry.getKey()), ((KSerializer)entry.getValue()).getDescriptor(), x.v, false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
