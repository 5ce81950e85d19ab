/*
 * A two-argument Kotlin function object that repeats one of two stored render calls, chosen by
 * kind. Kind 0 calls ListScreen.ListLayout on the receiver with ListLayoutData, and any other kind
 * calls WidgetCollectionHeaderView.renderHeader with HeaderInfo. The receiver, data and flags
 * fixed at construction are reused on every invoke; only the composer comes from the call.
 */
package app.list;

import com.allevan.lorroren.list.initializer.ListLayoutData;
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.ui.header.WidgetCollectionHeaderView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import u0.F_2;

public final class ContentInvoker implements Function2 {
    public final int kind;
    public final Object receiver;
    public final Object data;
    public final int flags;

    /**
     * Note the argument order: flags first, then kind, receiver and data.
     */
    public ContentInvoker(int flags, int kind, Object receiver, Object data) {
        this.kind = kind;
        this.receiver = receiver;
        this.data = data;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int currentFlags = this.flags;
        Object data = this.data;
        Object receiver = this.receiver;
        int type = this.kind;
        
        K.j_2 composer = (K.j_2) composerArg;
        ((Integer) changed).intValue();
        
        // Any kind but 0 takes the header branch, so kind 1 and kind 5 behave alike; a receiver or
        // data of the wrong type for the branch throws ClassCastException at its cast.
        switch (type) {
            case 0:
                KProperty<Object>[] props = ListScreen.delegatedProperties;
                ListScreen owner = (ListScreen) receiver;
                Intrinsics.checkNotNullParameter((Object) owner, "$tmp0_rcvr");
                ListLayoutData layoutData = (ListLayoutData) data;
                Intrinsics.checkNotNullParameter((Object) layoutData, "$data");
                // Bit 0 of the stored flags is set before F_2.J, e.g. flags 6 becomes 7 while 7
                // stays 7.
                owner.ListLayout(layoutData, composer, F_2.J(currentFlags | 1));
                return Unit.INSTANCE;
            default:
                int id = WidgetCollectionHeaderView.x;
                WidgetCollectionHeaderView widgetView = (WidgetCollectionHeaderView) receiver;
                Intrinsics.checkNotNullParameter((Object) widgetView, "$tmp1_rcvr");
                WidgetCollectionConfiguration.Instance.HeaderInfo headerInfo = 
                    (WidgetCollectionConfiguration.Instance.HeaderInfo) data;
                Intrinsics.checkNotNullParameter((Object) headerInfo, "$data");
                widgetView.renderHeader(headerInfo, composer, F_2.J(currentFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
