/*
 * Binding for a layout that is a single RecyclerView. bind casts the given view and stores it as
 * both rootList and secondaryList, so getRoot and getRecyclerView return the same list. No child
 * lookup is done; a root of any other type throws ClassCastException.
 */
package app.ui.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerViewBinding implements ViewBinding {
    public final RecyclerView rootList;
    public final RecyclerView secondaryList;

    public RecyclerViewBinding(RecyclerView rootList, RecyclerView secondaryList) {
        this.rootList = rootList;
        this.secondaryList = secondaryList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootList;
    }

    /** The list of a layout whose root is the list itself (recycler_view). */
    @NonNull
    public RecyclerView getRecyclerView() {
        return secondaryList;
    }

    @NonNull
    public static RecyclerViewBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new RecyclerViewBinding(recyclerView, recyclerView);
    }
}
