/*
 * Builds WidgetEntry values for a widget collection from configuration WidgetInfo items. Each
 * entry pairs the info's key and condition set with the details that the WidgetProvider returns
 * for that info. Entries keep the input order, an empty input gives an empty list, and every call
 * returns a new ArrayList.
 */
package com.allevan.lorroren.widgets.ui.widgetcollection.integration;

import di.AppComponent;

import kotlin.jvm.internal.Intrinsics;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import widgets2.WidgetProvider;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public final class WidgetCollectionCellFactoryKt {

    /** Resolves each widget info; widgets that fail to resolve are logged and skipped. */
    public static final ArrayList parseWidgets(List widgetsInfo,
                                               WidgetProvider widgetResolver) {
        Intrinsics.checkNotNullParameter(widgetsInfo, "<this>");
        Intrinsics.checkNotNullParameter(widgetResolver, "widgetResolver");

        Iterable infos = widgetsInfo;
        ArrayList parsedWidgets = new ArrayList();
        for (Object element : infos) {
            WidgetCollectionView.WidgetEntry parsedWidget;
            WidgetCollectionConfiguration.Instance.WidgetInfo widgetInfo = (WidgetCollectionConfiguration.Instance.WidgetInfo) element;
            try {
                parsedWidget = new WidgetCollectionView.WidgetEntry(widgetInfo.key,
                        widgetResolver.getWidgetDetails(widgetInfo),
                        widgetInfo.conditionSet);
            } catch (Throwable th) {
                // Catching Throwable keeps one bad info from aborting the loop. The message embeds
                // the info's string form, and the throwable is passed along as the cause.
                Logger.logWithCause(AppComponent.current().getLogger(), "Problem parsing widget " + widgetInfo, th, new Object[0], 2);
                parsedWidget = null;
            }
            // A null entry marks a failed parse, so it never reaches the result.
            if (parsedWidget != null) {
                parsedWidgets.add(parsedWidget);
            }
        }
        return parsedWidgets;
    }
}
