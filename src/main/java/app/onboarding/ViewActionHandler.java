/*
 * Packs four one-argument callbacks into a single OneArgFunction, selected by the id fixed at
 * construction. Each branch casts the captured target and the argument to the types it needs. Id 0
 * forwards a view click to the onboarding primary action, and id 1 switches a list between
 * favorites and full mode. Id 2 toggles a timeline event in the user's schedule through the
 * schedule store. Any other id fills a serial descriptor builder for a polymorphic serializer.
 * Every branch returns Unit, so callers get no result back.
 */
package app.onboarding;

import app.collections.Intrinsics;

import android.view.View;

import listing.ListMode;
import app.list.viewmodel.ListSelected;

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction$User$TappedAddToMySchedule;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction$User$TappedRemoveFromMySchedule;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;
import com.allevan.event.scheduleItem.viewmodel.ScheduleState;
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;
import com.allevan.lorroren.list.viewmodel.ListViewModel;

import app.schedule.collect.ScheduleListFragment;

import java.time.ZonedDateTime;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import descriptors.DescriptorBuilder;
import descriptors.DescriptorKind;
import descriptors.Descriptors;

import polymorphism.PolymorphicTypeSerializer;

import primitives.StringTypeSerializer;

import core.Unit;

import functions.OneArgFunction;

import lists.EmptyList;

import reflect.StateProperty;

import statestore.Store;

public final class ViewActionHandler implements OneArgFunction {
    public final int id;
    public final Object target;

    public ViewActionHandler(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object captured = this.target;
        // The id selects which of the bundled callbacks runs.
        switch (this.id) {
            case 0:
                // The clicked view is only null-checked; the fragment's primary action runs
                // whichever view fired.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((OnboardingFragment) captured).onPrimaryClick();
                return unit;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ListViewModel listViewModel = (ListViewModel) captured;
                Intrinsics.checkNotNullParameter(listViewModel, "this$0");
                // true selects MyFavorites and false selects Full; a null argument would already
                // have thrown when unboxed above.
                ListSelected listSelected = new ListSelected(booleanValue ? ListMode.MyFavorites : ListMode.Full);
                listViewModel.store.dispatch(listSelected);
                return unit;
            case 2:
                TimelineAdapter.TimelineEvent timelineEvent = (TimelineAdapter.TimelineEvent) obj;
                StateProperty<Object>[] properties = ScheduleListFragment.delegatedProperties;
                ScheduleListFragment scheduleListFragment = (ScheduleListFragment) captured;
                Intrinsics.checkNotNullParameter(scheduleListFragment, "this$0");
                Intrinsics.checkNotNullParameter(timelineEvent, "selectedItem");
                ScheduleListViewModel viewModel = scheduleListFragment.getViewModel();
                String name = timelineEvent.name;
                Intrinsics.checkNotNullParameter(name, "name");
                boolean inMySchedule = timelineEvent.isInMySchedule;
                long eventId = timelineEvent.id;
                ZonedDateTime zonedDateTime = timelineEvent.dateTime;
                Store<ScheduleState, ScheduleAction> store = viewModel.store;
                // Same toggle as the schedule-item case in SemanticsActionHandler: an event
                // already in the schedule is removed, otherwise it is added. The event's id, name
                // and time are carried in the action.
                if (inMySchedule) {
                    store.dispatch(new ScheduleAction$User$TappedRemoveFromMySchedule(eventId, name, zonedDateTime));
                } else {
                    store.dispatch(new ScheduleAction$User$TappedAddToMySchedule(eventId, name, zonedDateTime));
                }
                return unit;
            default:
                DescriptorBuilder builder = (DescriptorBuilder) obj;
                PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer) captured;
                Intrinsics.checkNotNullParameter(serializer, "this$0");
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                // In kotlinx.serialization the element index follows the order of element calls,
                // so "type" is element 0 and "value" is element 1. Both are declared with no
                // annotations and as not optional.
                builder.element("type", StringTypeSerializer.descriptor, EmptyList.INSTANCE, false);
                // The value element gets a contextual descriptor whose name embeds the base
                // class's simple name; for example, a base class Shape yields
                // kotlinx.serialization.Polymorphic<Shape>.
                builder.element("value", Descriptors.buildDescriptor("kotlinx.serialization.Polymorphic<" + serializer.baseClass.getSimpleName() + ">", DescriptorKind.Contextual.INSTANCE, new SerialDescriptor[0]), EmptyList.INSTANCE, false);
                List list = serializer.annotations;
                Intrinsics.checkNotNullParameter(list, "<set-?>");
                // Replaces the builder's annotations with the serializer's own annotation list.
                builder.annotations = list;
                return unit;
        }
    }
}
