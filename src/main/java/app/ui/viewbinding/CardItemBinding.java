/*
 * One binding type for two card layouts, a CardView-rooted one and a ConstraintLayout-rooted one,
 * told apart by variant. Each constructor sets variant and maps its views onto the shared fields.
 * Callers can then read titleText, subtitleText, imageView, iconView, actionView and clickableView
 * without knowing which layout was used. The forms differ in view types: the card form's clickable
 * view is a second CardView and its icon an AppCompatImageView. The constraint form's clickable
 * view is a MaterialButton and its icon a MaterialTextView.
 */
package app.ui.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class CardItemBinding implements ViewBinding {
    // 0 when built from the card layout, 1 when built from the constraint layout
    public final int variant;
    @NonNull
    public final ViewGroup rootView;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View iconView;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final View actionView;
    @NonNull
    public final View clickableView;

    public CardItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button,
            @NonNull MaterialTextView iconView,
            @NonNull AppCompatImageView imageView,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull ConstraintLayout content
    ) {
        // Here button fills clickableView and the inner content layout fills actionView.
        this.variant = 1;
        this.rootView = rootView;
        this.clickableView = button;
        this.iconView = iconView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionView = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Variant 0 returns the CardView root and every other value the ConstraintLayout root. The
        // casts hold because each constructor pairs its variant with the matching root type.
        switch (variant) {
            case 0:
                return (CardView) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Parameter names differ from the fields they fill: titleContainer becomes imageView,
     * infoContainer iconView, infoText titleText, and the titleText parameter subtitleText.
     */
    public CardItemBinding(CardView rootView, CardView highlightCard, AppCompatImageView titleContainer, AppCompatImageView infoContainer, AppCompatTextView infoText, AppCompatTextView titleText, View textContainer) {
        this.variant = 0;
        this.rootView = rootView;
        this.clickableView = highlightCard;
        this.imageView = titleContainer;
        this.iconView = infoContainer;
        this.titleText = infoText;
        this.subtitleText = titleText;
        this.actionView = textContainer;
    }
}
