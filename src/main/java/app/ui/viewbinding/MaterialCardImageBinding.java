/*
 * Binding for view_image merged into a caller's parent. inflate attaches the layout to parent,
 * then finds a MaterialCardView and an AppCompatImageView among parent's children and stores
 * parent as the root. Lookups go card first, then image. The first one missing stops the search
 * and its resource name goes into a NullPointerException.
 */
package app.ui.viewbinding;

import com.allevan.lorroren.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardImageBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public final View rootView;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatImageView imageView;

    public MaterialCardImageBinding(
            @NonNull View rootView,
            @NonNull MaterialCardView cardView,
            @NonNull AppCompatImageView imageView
    ) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageView = imageView;
    }

    @NonNull
    public static MaterialCardImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching means the card lands in parent directly. If parent already holds views with
        // these ids, the lookups return whichever match is found first among its children.
        inflater.inflate(R.layout.view_image, parent);
        int id;
        missingId:
        {
            id = R.id.cardView;
            MaterialCardView cardView = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(parent, id);
            if (image == null) {
                break missingId;
            }

            // getRoot will return parent, not the card.
            return new MaterialCardImageBinding(parent, cardView, image);
        }
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
