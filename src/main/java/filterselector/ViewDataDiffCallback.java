/*
 * Tells the list's DiffUtil, for FilterViewData rows, which rows are the same item and whether
 * their content changed.
 */
package filterselector;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

public final class ViewDataDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(final Object o, final Object o2) {

        final FilterViewData filterViewData = (FilterViewData) o;
        final FilterViewData filterViewData2 = (FilterViewData) o2;
        // Contents match when class and title match and the checked flags agree; headers yield
        // null on both sides, so equal-titled headers always match, and onTap is never compared.
        if (filterViewData.getClass() == filterViewData2.getClass() && Intrinsics.areEqual(filterViewData.getTitle(), filterViewData2.getTitle())) {
            Boolean b;
            if (filterViewData instanceof FilterViewData.OptionItemViewData) {
                b = ((FilterViewData.OptionItemViewData)filterViewData).checked;
            } else {
                b = null;
            }
            Boolean b2;
            if (filterViewData2 instanceof FilterViewData.OptionItemViewData) {
                b2 = ((FilterViewData.OptionItemViewData)filterViewData2).checked;
            } else {
                b2 = null;
            }
            if (Intrinsics.areEqual(b, b2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean areItemsTheSame(final Object o, final Object o2) {

        final FilterViewData filterViewData = (FilterViewData) o;
        final FilterViewData filterViewData2 = (FilterViewData) o2;
        // Identity is class plus title: option "Red" unchecked and "Red" checked are the same item
        // with differing contents, so the row is rebound rather than replaced.
        return filterViewData.getClass() == filterViewData2.getClass() && Intrinsics.areEqual(filterViewData.getTitle(), filterViewData2.getTitle());
    }
}
