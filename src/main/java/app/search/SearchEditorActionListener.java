/*
 * Editor action listener that runs the fragment's search when the keyboard's search action fires.
 * It returns true for every action, so the event counts as handled even when no search starts.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import search.SearchFragment;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchFragment fragment;

    public SearchEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // 3 is the IME "search" action.
        if (i == 3) {
            this.fragment.performSearch();
        }
        return true;
    }
}
