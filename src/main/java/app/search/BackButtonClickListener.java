/*
 * Click listener that sends a back press to the search fragment's host activity. When getActivity
 * returns null, the click does nothing.
 */
package app.search;

import androidx.activity.ComponentActivity;
import search.SearchFragment;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class BackButtonClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public BackButtonClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
