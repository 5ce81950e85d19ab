package app.list;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;
import kotlin.Unit;

public final class SwitchableConsumer implements Function1 {

    public final int kind;

    public final Object invoke(Object o) {
        // Both kinds only check the argument for null and return unit. Kind 0 accepts any type,
        // and any other kind requires a TimelineEvent.
        switch (this.kind) {
            case 0: Intrinsics.checkNotNullParameter(o, "it");
                return Unit.INSTANCE;
            default: Intrinsics.checkNotNullParameter((TimelineAdapter.TimelineEvent) o, "it");
                return Unit.INSTANCE;
        }
    }

    public SwitchableConsumer(int kind) {
        this.kind = kind;
    }

}
