/*
 * One Function1 whose behaviour is chosen by kind, with four captured objects whose meaning
 * depends on that kind. Kind 0 forwards them, together with the clicked View, to
 * TitleCounterWidget.bind. Kind 1 fills a lazy vertical grid: for each ListRow it works out top
 * and bottom padding from neighbouring IndexedSpacing entries and the column count, then adds an
 * item keyed by the row id. Any other kind handles a tap on an account summary widget: it
 * dispatches a widget-tap analytics event, then navigates from the origin fragment to the button's
 * link.
 */
package app.ui.widgets;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import screen.Fragment;

import di.AppComponent;

import analytics.AnalyticsEvent;

import app.analytics.WidgetEventAnalytics;

import app.events2.WidgetEventsKt;

import app.filtering.FilterFoldFunction;

import app.list.GridItemContent;
import app.list.GridItemDefaultContent;

import app.list.viewmodel.ListRow;

import com.allevan.lorroren.list.initializer.ListMode;
import com.allevan.lorroren.widgets.initializer.AccountSummaryWidgetParameters;
import com.allevan.lorroren.widgets.initializer.TitleCounterWidgetParameters;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import summary.WidgetController;

import pc.v_2;

import dispatch.ActionDispatcher;

import widgets.viewmodel.indexed.IndexedSpacing;

import java.util.List;

import android.view.View;

public final class WidgetLambda implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public WidgetLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                // The casts are not checked against kind, so the constructor caller must pass
                // objects of matching types or invoke throws ClassCastException.
                return TitleCounterWidget.bind((TitleCounterWidget) this.first, (TitleCounterWidgetParameters) this.second, (String) this.third, (Fragment) this.fourth, (View) argument);
            case 1:
                LazyGridScope lazyGridScope = (LazyGridScope) argument;
                List listItems = (List) this.first;
                Intrinsics.checkNotNullParameter(listItems, "$listItems");
                ListMode.Grid grid = (ListMode.Grid) this.second;
                Intrinsics.checkNotNullParameter(grid, "$grid");
                Intrinsics.checkNotNullParameter(lazyGridScope, "$this$LazyVerticalGrid");
                // i tracks the element's position; the i >= 0 test fails only once the int index
                // has overflowed, and that case throws.
                int i = 0;
                for (Object element : listItems) {
                    int nextIndex = i + 1;
                    if (i >= 0) {
                        ListRow listRow = (ListRow) element;
                        Object current = v_2.O(i, listItems);
                        // Top padding: when current is an IndexedSpacing, it uses its own top at
                        // index 0 and 0 elsewhere. Otherwise it is 16 inside the first
                        // grid.columns positions, unless the first entry is an IndexedSpacing, and
                        // 0 after them. Bottom padding: a spacing entry uses its own bottom when
                        // it is last. Otherwise it takes the larger of the next spacing entry's
                        // top and its own bottom, or 16. Other entries get 16 when last or
                        // followed by spacing, else 8. With 2 columns, a plain row at index 1
                        // followed by a plain row gets (16, 8); a null current gets (0, 0).
                        Integer zero = 0;
                        // top and bottom padding of the cell
                        Pair pair = current == null ? new Pair(zero, zero) : new Pair(Integer.valueOf(current instanceof IndexedSpacing ? i == 0 ? ((IndexedSpacing) current).top() : 0 : (i < grid.columns && !(listItems.get(0) instanceof IndexedSpacing)) ? 16 : 0), Integer.valueOf(current instanceof IndexedSpacing ? i == CollectionsKt.getLastIndex(listItems) ? ((IndexedSpacing) current).bottom() : listItems.get(nextIndex) instanceof IndexedSpacing ? Math.max(((IndexedSpacing) listItems.get(nextIndex)).top(), ((IndexedSpacing) current).bottom()) : 16 : (i == CollectionsKt.getLastIndex(listItems) || (listItems.get(nextIndex) instanceof IndexedSpacing)) ? 16 : 8));
                        // ListItem rows get their content from the third and fourth captured
                        // functions; WidgetItem rows get a FilterFoldFunction(3) in the second
                        // slot and only the padding and the row.
                        if (listRow instanceof ListRow.ListItem) {
                            LazyGridScope.b(lazyGridScope, ((ListRow.ListItem) listRow).id, null, new ComposableLambdaImpl(-146984431, true, new GridItemContent(pair, (ListRow.ListItem) listRow, (Function1) this.third, (Function1) this.fourth)), 6);
                        } else if (listRow instanceof ListRow.WidgetItem) {
                            LazyGridScope.b(lazyGridScope, ((ListRow.WidgetItem) listRow).id, new FilterFoldFunction(3), new ComposableLambdaImpl(-1621345030, true, new GridItemDefaultContent(pair, (ListRow.WidgetItem) listRow)), 4);
                        } else {
                            // A row of any other ListRow subtype ends the grid build with this
                            // exception, so each new subtype needs its own branch here.
                            throw new NoWhenBranchMatchedException();
                        }
                        // i advances only after the row is placed, so it stays equal to the
                        // element's position for the next padding lookups.
                        i = nextIndex;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            default:
                View view = (View) argument;
                WidgetController controller = (WidgetController) this.first;
                // Each captured value and the clicked view are null-checked first, so a missing
                // one fails here with its name before any event or navigation happens.
                Intrinsics.checkNotNullParameter(controller, "this$0");
                AccountSummaryWidgetParameters params = (AccountSummaryWidgetParameters) this.second;
                Intrinsics.checkNotNullParameter(params, "$params");
                String screenName = (String) this.third;
                Intrinsics.checkNotNullParameter(screenName, "$screenName");
                Fragment origin = (Fragment) this.fourth;
                Intrinsics.checkNotNullParameter(origin, "$origin");
                Intrinsics.checkNotNullParameter(view, "it");
                // The analytics event is dispatched before navigating, so the tap is recorded even
                // if navigate throws.
                ActionDispatcher.dispatch(AppComponent.component(), new WidgetEventAnalytics(WidgetEventsKt.widgetTapEvent(AnalyticsEvent.Companion), controller.buildAnalyticsParams(params, screenName)));
                controller.navigate(origin, params.button.action.link);
                return Unit.INSTANCE;
        }
    }
}
