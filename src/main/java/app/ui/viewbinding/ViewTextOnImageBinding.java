/*
 * Binds the view_text_on_image layout, whose image, title container, title and body inflate adds
 * straight into the given parent. bind looks the four up in that order, each by its own id among
 * the root's children. It builds the binding only when all are found; the first miss throws a
 * NullPointerException naming its id.
 */
package app.ui.viewbinding;

import com.allevan.lorroren.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

/**
 * The binding AGP generates for layout view_text_on_image (a merge layout, added to its parent).
 */
public final class ViewTextOnImageBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final FrameLayout titleContainer;
    @NonNull
    public final MaterialTextView title;
    @NonNull
    public final MaterialTextView body;

    private ViewTextOnImageBinding(@NonNull View rootView, @NonNull AppCompatImageView imageView, @NonNull FrameLayout titleContainer,
            @NonNull MaterialTextView title, @NonNull MaterialTextView body) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleContainer = titleContainer;
        this.title = title;
        this.body = body;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTextOnImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching to parent makes parent the binding's root and the view bind searches.
        inflater.inflate(R.layout.view_text_on_image, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewTextOnImageBinding bind(@NonNull View rootView) {
        // id tracks the lookup under way, so the error after the labelled block names the view
        // that was absent.
        int id;
        missingId:
        {
            id = R.id.textOnImageImage;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // The container is looked up by its own id from the root like the others, so finding
            // it does not depend on where the title sits.
            id = R.id.titleContainer;
            FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }
            id = R.id.textOnImageTitle;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // For example, with the first three found and no body, id is textOnImageBody at the
            // break and the message names it.
            id = R.id.textOnImageBody;
            MaterialTextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }
            return new ViewTextOnImageBinding(rootView, imageView, titleContainer, title, body);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
