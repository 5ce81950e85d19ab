/*
 * One-argument callback that switches on kind, and every kind, through default, takes the kind 0
 * path. That path treats target as a SearchEntryAdapter and payload as the clicked TitleSubtitle
 * entry. It hands the entry to the adapter's onItemClick. The View argument is only checked for
 * null.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.View;

import com.allevan.lorroren.search.logic.SearchEntry;


// Runs one of several captured callbacks, selected by kind, with the given argument.
public final class SearchClickHandler implements Function1 {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * The argument order is kind, target, payload, so callers pass the adapter second and the
     * entry third.
     */
    public SearchClickHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.payload;
        Object obj3 = this.target;
        switch (i) {
            default:
            case 0:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter((SearchEntryAdapter) obj3, "this$0");
                SearchEntry.ViewData.TitleSubtitle titleSubtitle = (SearchEntry.ViewData.TitleSubtitle) obj2;
                Intrinsics.checkNotNullParameter(titleSubtitle, "$data");
                Intrinsics.checkNotNullParameter(view, "it");
                ((SearchEntryAdapter) obj3).onItemClick.invoke(titleSubtitle);
                return Unit.INSTANCE;
        }
    }
}
