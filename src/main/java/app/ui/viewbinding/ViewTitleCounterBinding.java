/*
 * Binds the view_title_counter layout, whose icon, title and counter inflate adds straight into
 * the given parent. bind looks them up in that order and builds the binding only when all three
 * exist; otherwise a NullPointerException names the first id it cannot find.
 */
package app.ui.viewbinding;

import com.allevan.lorroren.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

/**
 * The binding AGP generates for layout view_title_counter (a merge layout, added to its parent).
 */
public final class ViewTitleCounterBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final MaterialTextView title;
    @NonNull
    public final MaterialTextView counterView;

    private ViewTitleCounterBinding(@NonNull View rootView, @NonNull AppCompatImageView icon, @NonNull MaterialTextView title, @NonNull MaterialTextView counterView) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.counterView = counterView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTitleCounterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout attaches to parent, which then serves as the binding's root and the view bind
        // searches.
        inflater.inflate(R.layout.view_title_counter, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewTitleCounterBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so the code after the labelled block knows which one
        // failed.
        int id;
        missingId:
        {
            id = R.id.titleCounterIcon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.titleCounterTitle;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // For example, a missing counter leaves id at titleCounterCount, and the message names
            // that id; a missing icon stops before title is looked up.
            id = R.id.titleCounterCount;
            MaterialTextView counterView = ViewBindings.findChildViewById(rootView, id);
            if (counterView == null) {
                break missingId;
            }
            return new ViewTitleCounterBinding(rootView, icon, title, counterView);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
