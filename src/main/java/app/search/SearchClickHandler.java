package app.search;

import app.builtins.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.fragment.Router;
import kotlin.jvm.functions.Function1;
import app.navigation.RouteAwareView;
import app.routes.RouteList;
import app.routing.RouteOpener;
import app.schedulelist.ScheduleListAdapter;
import app.serialization.ClassSerialDescriptorBuilder;

import android.view.View;

import com.allevan.event.scheduleItem.viewmodel.ScheduleItemListItem;
import com.allevan.lorroren.search.logic.SearchEntry;

import kotlinx.serialization.KSerializer;

// Runs one of several captured callbacks, selected by kind, with the given argument.
public final class SearchClickHandler implements Function1 {
    /**
     * Selects the callback: 0 search entry click, 1 schedule item click, 2 pair descriptor build,
     * anything else opens a route.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    public SearchClickHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        // Target and payload are paired per kind; their types must match the kind or the cast
        // throws.
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.payload;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter((SearchEntryAdapter) obj3, "this$0");
                SearchEntry.ViewData.TitleSubtitle titleSubtitle = (SearchEntry.ViewData.TitleSubtitle) obj2;
                Intrinsics.checkNotNullParameter(titleSubtitle, "$data");
                Intrinsics.checkNotNullParameter(view, "it");
                ((SearchEntryAdapter) obj3).onItemClick.invoke(titleSubtitle);
                return Unit.INSTANCE;
            case 1:
                View view2 = (View) obj;
                ScheduleListAdapter scheduleListAdapter = (ScheduleListAdapter) obj3;
                Intrinsics.checkNotNullParameter(scheduleListAdapter, "this$0");
                ScheduleItemListItem.ScheduleItem scheduleItem = (ScheduleItemListItem.ScheduleItem) obj2;
                Intrinsics.checkNotNullParameter(scheduleItem, "$scheduleListItem");
                Intrinsics.checkNotNullParameter(view2, "it");
                Long itemId = scheduleItem.itemId;
                // The schedule item's id is passed as the boxed Long, which may be null.
                scheduleListAdapter.onItemClick.invoke(itemId);
                return Unit.INSTANCE;
            case 2:
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                KSerializer keySerializer = (KSerializer) obj3;
                Intrinsics.checkNotNullParameter(keySerializer, "$keySerializer");
                KSerializer valueSerializer = (KSerializer) obj2;
                Intrinsics.checkNotNullParameter(valueSerializer, "$valueSerializer");
                Intrinsics.checkNotNullParameter(builder, "$this$buildClassSerialDescriptor");
                // Describes a pair as two required elements, first and second, in that order;
                // reordering changes the serial layout.
                builder.element("first", keySerializer.getDescriptor(), EmptyList.INSTANCE, false);
                builder.element("second", valueSerializer.getDescriptor(), EmptyList.INSTANCE, false);
                return Unit.INSTANCE;
            default:
                RouteList.Entry entry = (RouteList.Entry) obj;
                RouteOpener routeOpener = (RouteAwareView) obj3;
                Intrinsics.checkNotNullParameter(routeOpener, "this$0");
                Router origin = (Router) obj2;
                Intrinsics.checkNotNullParameter(origin, "$origin");
                Intrinsics.checkNotNullParameter(entry, "it");
                // The route opens relative to the captured origin router.
                routeOpener.openRouteLink(origin, entry.link);
                return Unit.INSTANCE;
        }
    }
}
