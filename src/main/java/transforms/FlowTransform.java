/*
 * Wraps each value a flow emits in a ListAction.WidgetsChanged, for use as a mapping function.
 */
package transforms;

import com.allevan.lorroren.list.viewmodel.ListAction;
import java.util.List;
import kotlin.jvm.functions.Function1;
import widgetflows.WidgetGroup;

/**
 * The list's flow transforms, chosen by kind: 1 turns the widgets of a list's cells into the
 * action that puts them among the rows.
 */
public final class FlowTransform implements Function1<Object, Object> {
    public final int kind;

    public FlowTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The cast checks only that the value is a List; a list holding anything other than widget
        // groups fails later, when an element is read.
        return new ListAction.WidgetsChanged((List<WidgetGroup>) value);
    }
}
