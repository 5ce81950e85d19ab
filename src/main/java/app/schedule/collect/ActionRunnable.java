package app.schedule.collect;

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;
import com.allevan.lorroren.topbar.TopBarState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function0 class for three actions. kind decides how owner and payload are cast. (Kind 0, a
 * schedule top bar button's tap, is in the build; kind 1, a search's route, and the enum serial
 * descriptor of the other kinds wait in ActionRunnableUnusedKinds.)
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
            default:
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
