/*
 * Packs five one-argument callbacks into one class. The constructor stores an id and a captured
 * object, and invoke switches on the id to decide how to cast both the captured object and the
 * argument. Ids 0 through 3 do four things: route a view click to OnboardingFragment, set a
 * semantics label, run a stored click Loader, or toggle a schedule item in the user's schedule.
 * Any other id stores a JSON element into a shared ObjectRef. The id and target must be paired
 * correctly at construction, because a mismatch only shows up as a ClassCastException when invoke
 * runs.
 */
package app.onboarding;

import app.collections.ObjectRef;
import app.collections.Intrinsics;

import android.view.View;

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction$User$TappedAddToMySchedule;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction$User$TappedRemoveFromMySchedule;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;
import com.allevan.event.scheduleItem.viewmodel.ScheduleState;
import com.allevan.event.scheduleItem.viewmodel.ScheduleItemListItem;
import com.allevan.lorroren.ui.views.navigationcontrols.KibaToolbar;

import app.schedule.collect.ScheduleListFragment;

import java.time.ZonedDateTime;

import kotlinx.serialization.json.JsonElement;

import core.Unit;

import functions.Loader;
import functions.OneArgFunction;

import reflect.StateProperty;

import semantics.Semantics;
import semantics.SemanticsReceiver;

import statestore.Store;

public final class SemanticsActionHandler implements OneArgFunction {
    /**
     * Selects the branch in invoke; values 0 to 3 have their own cases and every other value falls
     * to the default.
     */
    public final int id;
    /**
     * Object captured at construction; its expected type depends on id, such as a String label for
     * id 1 or an ObjectRef for the default case.
     */
    public final Object target;

    public SemanticsActionHandler(Object obj, int i) {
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
                // Returns whatever onViewClick returns rather than Unit, so this case's result is
                // decided by the fragment.
                return OnboardingFragment.onViewClick((OnboardingFragment) captured, (View) obj);
            case 1:
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                String str = (String) captured;
                // A null label becomes the empty string, so the receiver always gets a non-null
                // label.
                Semantics.setLabel(receiver, str != null ? str : "");
                return unit;
            case 2:
                int i = KibaToolbar.STABLE;
                Loader onClick = (Loader) captured;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                Intrinsics.checkNotNullParameter((View) obj, "it");
                onClick.invoke();
                return unit;
            case 3:
                ScheduleItemListItem.ScheduleItem scheduleItem = (ScheduleItemListItem.ScheduleItem) obj;
                StateProperty<Object>[] properties = ScheduleListFragment.delegatedProperties;
                ScheduleListFragment scheduleListFragment = (ScheduleListFragment) captured;
                Intrinsics.checkNotNullParameter(scheduleListFragment, "this$0");
                Intrinsics.checkNotNullParameter(scheduleItem, "it");
                ScheduleListViewModel viewModel = scheduleListFragment.getViewModel();
                ZonedDateTime zonedDateTime = scheduleItem.timeSlot.dateTime;
                String name = scheduleItem.name;
                Intrinsics.checkNotNullParameter(name, "name");
                boolean inMySchedule = scheduleItem.isInMySchedule;
                long itemId = scheduleItem.id;
                Store<ScheduleState, ScheduleAction> store = viewModel.store;
                // The item's current flag picks the action: an item already in the schedule
                // dispatches a remove, otherwise an add. Each tap toggles membership through the
                // store rather than changing the item itself.
                if (inMySchedule) {
                    store.dispatch(new ScheduleAction$User$TappedRemoveFromMySchedule(itemId, name, zonedDateTime));
                } else {
                    store.dispatch(new ScheduleAction$User$TappedAddToMySchedule(itemId, name, zonedDateTime));
                }
                return unit;
            default:
                JsonElement jsonElement = (JsonElement) obj;
                ObjectRef objectRef = (ObjectRef) captured;
                Intrinsics.checkNotNullParameter(objectRef, "$result");
                Intrinsics.checkNotNullParameter(jsonElement, "it");
                // Writes the argument into the shared ref so any code holding the same ObjectRef
                // can read it after this callback runs; a later call overwrites the earlier value.
                objectRef.element = jsonElement;
                return unit;
        }
    }
}
