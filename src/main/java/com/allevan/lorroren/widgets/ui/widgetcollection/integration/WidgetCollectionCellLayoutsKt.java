package com.allevan.lorroren.widgets.ui.widgetcollection.integration;

import kotlin.jvm.internal.Intrinsics;

import kotlin.comparisons.ComparisonsKt;

import kotlin.collections.CollectionsKt;

import widgets2.WidgetProvider;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/** Organises widgets into the cells of a widget collection. */
public final class WidgetCollectionCellLayoutsKt {

    /** toCellLayoutData under the name the activities list feature calls. */
    public static final WidgetCollectionCellLayoutData toCellLayout(WidgetCollectionData collectionData) {
        return toCellLayoutData(collectionData);
    }

    public static final WidgetCollectionCellLayoutData toCellLayoutData(WidgetCollectionData collectionData) {
        Intrinsics.checkNotNullParameter(collectionData, "<this>");
        return new WidgetCollectionCellLayoutData(collectionData.index, collectionData.collection);
    }

    /**
     * Get a list of widgets to be displayed in each cell. Each widget in the given list of
     * [WidgetCollectionCellLayoutData] represents one cell in the widget collection.
     * Widgets are organised in [LinkedHashMap] using the cell index number as the map's key.
     *
     * The given list of WidgetCollectionCellLayoutData is expected to contain unique cells as
     * only the first item of a cell's groups of widgets will be used for display.
     */
    public static final LinkedHashMap<Integer, List<WidgetCollectionView.WidgetEntry>> groupWidgetsByCell(
            List<WidgetCollectionCellLayoutData> list,
            WidgetProvider widgetResolver) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(widgetResolver, "widgetResolver");

        LinkedHashMap<Integer, List<WidgetCollectionView.WidgetEntry>> groupedByCell = new LinkedHashMap<>();

        Iterable cells = list;
        HashSet seenIndexes = new HashSet();
        ArrayList uniqueCells = new ArrayList();
        for (Object element : cells) {
            // HashSet.add returns false for an index already seen, so only the first cell with
            // each index is kept and later duplicates are dropped.
            boolean first = seenIndexes.add(((WidgetCollectionCellLayoutData) element).index);
            if (first) {
                uniqueCells.add(element);
            }
        }
        // Cells are sorted by index so that the LinkedHashMap iterates in ascending cell order
        // whatever the input order was.
        Iterable sortedCells = (Iterable) CollectionsKt.sortedWith(uniqueCells, new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                Integer firstIndex = ((WidgetCollectionCellLayoutData) a).index;
                Integer secondIndex = ((WidgetCollectionCellLayoutData) b).index;
                return ComparisonsKt.compareValues(firstIndex, secondIndex);
            }
        });
        for (Object element : sortedCells) {
            WidgetCollectionCellLayoutData cell = (WidgetCollectionCellLayoutData) element;
            List<WidgetCollectionView.WidgetEntry> widgetsForCurrentCell = WidgetCollectionCellFactoryKt.parseWidgets(cell.collection.widgets, widgetResolver);
            // Cells whose widgets all fail to resolve are left out of the map, so keys may have
            // gaps, e.g. indexes 0, 2, 3.
            if (!widgetsForCurrentCell.isEmpty()) {
                groupedByCell.put(cell.index, widgetsForCurrentCell);
            }
        }
        // Empty input gives an empty map.
        return groupedByCell;
    }
}
