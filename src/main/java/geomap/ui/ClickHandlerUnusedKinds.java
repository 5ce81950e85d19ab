/*
 * Forwards a list row's click to its binder's item-click function with the row's action, after
 * checking that the binder, the data and the clicked view are all non-null.
 */
package geomap.ui;

import android.view.View;

import app.list.ItemData;
import app.list.ItemViewBinder;

import com.allevan.lorroren.navigation.route.Navigator;
import com.allevan.maps.geomap.GeoMapLayoutData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

// ClickHandler's kind R8 merged from a list row's binder (app.list.ItemViewBinder, not in the
// tree); moved here unchanged, out of the build, until it comes in. ClickHandler keeps kind 0, the
// map's search button.
final class ClickHandlerUnusedKinds {
    static Object invoke(Object data, Object object, View view) {
        // The selector is the constant 0, so the default branch always runs.
        switch (0) {
            default: {
                ItemViewBinder this$0 = (ItemViewBinder) object;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ItemData itemData = (ItemData) data;
                Intrinsics.checkNotNullParameter(itemData, "$data");
                Intrinsics.checkNotNullParameter(view, "it");
                // Only the item's action is passed on; the clicked view is not.
                this$0.onItemClick.invoke(itemData.action);
                return Unit.INSTANCE;
            }
        }
    }
}
