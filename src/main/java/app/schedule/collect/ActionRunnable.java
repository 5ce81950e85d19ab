package app.schedule.collect;

import app.search.SearchResultsFragment;

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;
import com.allevan.lorroren.lists.Search;
import com.allevan.lorroren.navigation.route.Navigator;
import com.allevan.lorroren.topbar.TopBarState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.EnumSerializer;

/**
 * One Function0 class for three actions. kind decides how owner and payload are cast.
 */
public final class ActionRunnable implements Function0 {

    public final int kind;

    public final Object payload;

    public final Object owner;

    public ActionRunnable(final int kind, final Object owner, final Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Object payload = this.payload;
        final Object owner = this.owner;
        switch (kind) {
            // Every kind other than 0 and 1 builds an enum serial descriptor.
            default: {
                final EnumSerializer serializer = (EnumSerializer)owner;
                Intrinsics.checkNotNullParameter(serializer, "this$0");
                final String serialName = (String)payload;
                Intrinsics.checkNotNullParameter(serialName, "$serialName");
                // An overriding descriptor wins. Otherwise one is built with one element per
                // constant, named by Enum.name().
                SerialDescriptor descriptor = serializer.overriddenDescriptor;
                if (descriptor == null) {
                    final Enum[] values = serializer.values;
                    // The descriptor is sized to the number of enum constants; for an empty enum
                    // it has no elements.
                    final EnumDescriptor enumDescriptor = new EnumDescriptor(serialName, values.length);
                    descriptor = enumDescriptor;
                    for (final Enum value : values) {
                        // Elements are added in declaration order, and none is marked optional.
                        enumDescriptor.addElement(value.name(), false);
                    }
                }
                return descriptor;
            }

            case 1: {
                final SearchResultsFragment fragment = (SearchResultsFragment)owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final Search search = (Search)payload;
                Intrinsics.checkNotNullParameter(search, "$dataSearch");
                // The navigator is read lazily through getValue(), and the search's route is
                // opened with the fragment as the source.
                Navigator.DefaultImpls.navigate((Navigator)fragment.navigator.getValue(), search.route, fragment);
                return Unit.INSTANCE;
            }

            case 0: {
                final ScheduleListViewModel model = ((ScheduleListFragment)owner).getViewModel();
                // The top-bar button's action must be a ScheduleAction, or the cast fails.
                final ScheduleAction action = (ScheduleAction)((TopBarState.TopBarButton)payload).action;
                Intrinsics.checkNotNullParameter(action, "action");
                model.actionHandler.handle(action);
                return Unit.INSTANCE;
            }
        }
    }
}
