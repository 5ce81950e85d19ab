/*
 * Binds the view_image_with_label layout, whose image, title and body inflate adds straight into
 * the given parent. bind looks them up in that order and builds the binding only when all three
 * are found; otherwise it throws a NullPointerException naming the first missing id.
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
 * The binding AGP generates for layout view_image_with_label (a merge layout, added to its parent).
 */
public final class ViewImageWithLabelBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final MaterialTextView title;
    @NonNull
    public final MaterialTextView body;

    private ViewImageWithLabelBinding(@NonNull View rootView, @NonNull AppCompatImageView imageView, @NonNull MaterialTextView title, @NonNull MaterialTextView body) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.title = title;
        this.body = body;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewImageWithLabelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching to parent makes parent the binding's root and the view whose children bind
        // searches.
        inflater.inflate(R.layout.view_image_with_label, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewImageWithLabelBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup under way, so after a break it names the view that
        // was missing.
        int id;
        missingId:
        {
            id = R.id.imageWithLabelImage;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // For example, with the image present and the title absent, the break leaves id at
            // imageWithLabelTitle, the message names it and body is never looked up.
            id = R.id.imageWithLabelTitle;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.imageWithLabelBody;
            MaterialTextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }
            return new ViewImageWithLabelBinding(rootView, imageView, title, body);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
