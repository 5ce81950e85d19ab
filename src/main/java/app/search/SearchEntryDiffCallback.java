/*
 * DiffUtil callback for search results. Both checks return false unless both items are
 * TitleSubtitle, and then compare their fields with null-safe equality. Identity uses title,
 * subtitle and image, and contents add the route link.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import com.allevan.lorroren.search.logic.SearchEntry;

public final class SearchEntryDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        boolean z;
        SearchEntry.ViewData viewData = (SearchEntry.ViewData) obj;
        SearchEntry.ViewData viewData2 = (SearchEntry.ViewData) obj2;
        if (!(viewData instanceof SearchEntry.ViewData.TitleSubtitle) || !(viewData2 instanceof SearchEntry.ViewData.TitleSubtitle)) {
            z = false;
        } else {
            SearchEntry.ViewData.TitleSubtitle first = (SearchEntry.ViewData.TitleSubtitle) viewData;
            SearchEntry.ViewData.TitleSubtitle second = (SearchEntry.ViewData.TitleSubtitle) viewData2;
            z = Intrinsics.areEqual(first.title, second.title) && Intrinsics.areEqual(first.subtitle, second.subtitle)
                    && Intrinsics.areEqual(first.image, second.image) && Intrinsics.areEqual(first.getRouteLink(), second.getRouteLink());
        }
        return z;
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        boolean z;
        SearchEntry.ViewData viewData = (SearchEntry.ViewData) obj;
        SearchEntry.ViewData viewData2 = (SearchEntry.ViewData) obj2;
        if (!(viewData instanceof SearchEntry.ViewData.TitleSubtitle) || !(viewData2 instanceof SearchEntry.ViewData.TitleSubtitle)) {
            z = false;
        } else {
            SearchEntry.ViewData.TitleSubtitle first = (SearchEntry.ViewData.TitleSubtitle) viewData;
            SearchEntry.ViewData.TitleSubtitle second = (SearchEntry.ViewData.TitleSubtitle) viewData2;
            z = Intrinsics.areEqual(first.title, second.title) && Intrinsics.areEqual(first.subtitle, second.subtitle)
                    && Intrinsics.areEqual(first.image, second.image);
        }
        return z;
    }
}
