/*
 * Picks one of three behaviours by kind, each reading the owner set at construction. Kind 0 passes
 * an item's title to v_2.c. Kind 1 compares an old schedule item with the owner through
 * ScheduleItemDiffCallback.contentsMatch. Any other kind turns a boolean into a view-selection
 * action and dispatches it through the schedule view model.
 */
package app.list;

import Bc.l_2;
import Cc.n_2;
import app.list.viewmodel.ListRow;
import app.schedule.collect.ScheduleItemDiffCallback;
import app.schedule4.ScheduleView;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction$User$ViewSelected;
import com.allevan.event.scheduleItem.viewmodel.ScheduleItemListItem;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;
import oc.E_2;
import z0.v_2;
import z0.y_2;

public final class SwitchableHandler implements l_2 {

    public final int kind;

    public final Object owner;

    public final Object f(Object o) {
        switch (this.kind) {
            case 0: ListRow.ListItem itemData = (ListRow.ListItem) this.owner;
                n_2.e((y_2) o, "$this$semantics");
                // The title is passed as it is, with no empty-string substitution as in
                // SwitchableCallback kind 0.
                v_2.c((y_2) o, itemData.title);
                return E_2.a;
            case 1: ScheduleItemListItem newItem = (ScheduleItemListItem) this.owner;
                n_2.e((ScheduleItemListItem) o, "oldItem");
                ScheduleItemDiffCallback.INSTANCE.getClass();
                // This kind returns the comparison result rather than E_2.a, so its callers read
                // the returned value.
                return ScheduleItemDiffCallback.contentsMatch((ScheduleItemListItem) o, newItem);
            default: ScheduleListViewModel scheduleListViewModel = (ScheduleListViewModel) this.owner;
                // true selects ScheduleView.Timeline and false selects ScheduleView.List, while a
                // null argument throws during unboxing.
                ScheduleAction$User$ViewSelected selected = new ScheduleAction$User$ViewSelected(((Boolean) o).booleanValue() ? ScheduleView.Timeline : ScheduleView.List);
                scheduleListViewModel.actionDispatcher.dispatch(selected);
                return E_2.a;
        }
    }

    public SwitchableHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

}
