/*
 * Wraps a widget provider for widget screens and keeps a separate, initially null list of items
 * that code outside the constructor must assign.
 */
package ui.widgets;

import kotlin.jvm.internal.Intrinsics;
import widgets2.WidgetProvider;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class WidgetViewModel extends ViewModel {

    public final WidgetProvider widgetResolver;

    /**
     * Untyped list that the constructor never sets, so it stays null until it is assigned.
     */
    public ArrayList items;

    public WidgetViewModel(WidgetProvider widgetResolver) {
        Intrinsics.checkNotNullParameter(widgetResolver, "widgetResolver");

        this.widgetResolver = widgetResolver;
    }

}
