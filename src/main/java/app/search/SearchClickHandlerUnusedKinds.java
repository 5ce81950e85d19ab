/*
 * Runs one of three callbacks chosen by kind, each on the argument given to invoke together with a
 * target and a payload captured at construction, and always returns Unit. Kind 1 passes a tapped
 * schedule item's id to the list adapter's click callback. Kind 2 adds a pair's two element
 * descriptors to a serial descriptor builder. Every other kind opens a route entry's link from a
 * captured router.
 */
package app.search;

import app.builtins.EmptyList;
import app.fragment.Router;
import app.navigation.RouteAwareView;
import app.routes.RouteList;
import app.routing.RouteOpener;
import app.schedulelist.ScheduleListAdapter;
import app.serialization.ClassSerialDescriptorBuilder;
import com.allevan.event.scheduleItem.viewmodel.ScheduleItemListItem;
import kotlinx.serialization.KSerializer;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// SearchClickHandler's kinds that nothing in the build constructs (R8 merged them with the search
// entry's tap, kind 0): 1 a schedule item's tap (ScheduleListAdapter), 2 a pair's serial descriptor
// and the default one, a route list entry opened from its origin. They wait here, out of the build,
// for their owners.
final class SearchClickHandlerUnusedKinds {
    final int kind;
    final Object payload;
    final Object target;

    /**
     * The parameters are kind, target and payload, in that order; swapping target and payload
     * makes the casts in invoke fail.
     */
    SearchClickHandlerUnusedKinds(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * The argument's type depends on the kind: a View for kind 1, a ClassSerialDescriptorBuilder
     * for kind 2, and a RouteList.Entry otherwise.
     */
    Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.payload;
        Object obj3 = this.target;
        switch (i) {
            case 1:
                View view2 = (View) obj;
                ScheduleListAdapter scheduleListAdapter = (ScheduleListAdapter) obj3;
                // Each null check throws on a null capture or argument before any callback runs.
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
                // For kind 2, the target holds the key serializer and the payload holds the value
                // serializer.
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
                // The target is cast to RouteAwareView and used through its RouteOpener type.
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
