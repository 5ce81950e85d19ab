/*
 * Compares two schedule list rows in two ways, held in one shared INSTANCE. Both methods return
 * false when the rows are of different kinds. a matches any two headers, compares schedule items
 * and next-date buttons by full equality, and compares widget holders by their widget lists. b,
 * through contentsMatch, compares header text, schedule item ids and holder keys, and uses full
 * equality for next-date buttons.
 */
package app.schedule.collect;

import androidx.recyclerview.widget.o_2;

import com.allevan.event.scheduleItem.viewmodel.ScheduleItemListItem;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleItemDiffCallback extends o_2.e_2 {

    public static final ScheduleItemDiffCallback INSTANCE;

    static {
        INSTANCE = new ScheduleItemDiffCallback();
    }

    @Override
    public final boolean a(final Object o, final Object o1) {
        final ScheduleItemListItem first = (ScheduleItemListItem)o;
        final ScheduleItemListItem second = (ScheduleItemListItem)o1;
        // Any two headers match here whatever their text. Their text is compared only in
        // contentsMatch.
        if (first instanceof ScheduleItemListItem.HeaderItem && second instanceof ScheduleItemListItem.HeaderItem) {
            return true;
        }
        if (first instanceof ScheduleItemListItem.ScheduleItem2 && second instanceof ScheduleItemListItem.ScheduleItem2) {
            return Intrinsics.areEqual(first, second);
        }
        if (first instanceof ScheduleItemListItem.WidgetCollectionHolder && second instanceof ScheduleItemListItem.WidgetCollectionHolder) {
            // Holders compare by widget list here and by key in contentsMatch. Two holders with
            // equal keys but different widgets fail here and pass there.
            return Intrinsics.areEqual(((ScheduleItemListItem.WidgetCollectionHolder)first).widgets, ((ScheduleItemListItem.WidgetCollectionHolder)second).widgets);
        }
        if (first instanceof ScheduleItemListItem.NextDateButton && second instanceof ScheduleItemListItem.NextDateButton) {
            return Intrinsics.areEqual(first, second);
        }
        // Rows of different kinds never match, for example a header against a next-date button.
        return false;
    }

    @Override
    public final boolean b(final Object o, final Object o1) {
        return contentsMatch((ScheduleItemListItem)o, (ScheduleItemListItem)o1);
    }

    public static boolean contentsMatch(final ScheduleItemListItem first, final ScheduleItemListItem second) {
        // Only the first argument is null-checked. A null second argument fails every instanceof
        // test and returns false.
        Intrinsics.checkNotNullParameter(first, "oldItem");
        if (first instanceof ScheduleItemListItem.HeaderItem && second instanceof ScheduleItemListItem.HeaderItem) {
            final ScheduleItemListItem.HeaderItem headerItem = (ScheduleItemListItem.HeaderItem)first;
            final ScheduleItemListItem.HeaderItem headerItem2 = (ScheduleItemListItem.HeaderItem)second;
            return Intrinsics.areEqual(headerItem.text, headerItem2.text);
        }
        if (first instanceof ScheduleItemListItem.ScheduleItem2 && second instanceof ScheduleItemListItem.ScheduleItem2) {
            // Only itemId is compared here. Two schedule items with itemId 7 that differ in other
            // fields match here, even though a compares them in full.
            final int a = ((ScheduleItemListItem.ScheduleItem2)first).itemId;
            final int b3 = ((ScheduleItemListItem.ScheduleItem2)second).itemId;
            return a == b3;
        }
        if (first instanceof ScheduleItemListItem.WidgetCollectionHolder && second instanceof ScheduleItemListItem.WidgetCollectionHolder) {
            final int key = ((ScheduleItemListItem.WidgetCollectionHolder)first).key;
            final int key2 = ((ScheduleItemListItem.WidgetCollectionHolder)second).key;
            return key == key2;
        }
        if (first instanceof ScheduleItemListItem.NextDateButton && second instanceof ScheduleItemListItem.NextDateButton) {
            return Intrinsics.areEqual(first, second);
        }
        return false;
    }
}
