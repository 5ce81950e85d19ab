/*
 * Binding whose root is a MaterialCardView holding an AppCompatTextView title. getRoot returns
 * rootCard, the first constructor argument, and the title is stored as passed.
 */
package app.ui.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardTextBinding implements ViewBinding {
    public final MaterialCardView rootCard;
    public final AppCompatTextView titleText;

    public MaterialCardTextBinding(MaterialCardView rootCard, MaterialCardView card, AppCompatTextView titleText) {
        this.rootCard = rootCard;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootCard;
    }
}
