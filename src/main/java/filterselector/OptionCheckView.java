/*
 * A checkable filter option row that wraps an inflated check box and title text. The constructor
 * binds both child views and styles the title from the filter-option color and text-style nodes.
 * It also gives the check box separate checked and unchecked images with a tint. The view keeps
 * its own checked flag: setChecked copies it to the check box and refreshes both views' drawable
 * state, and onCreateDrawableState adds the checked state for this view.
 */
package filterselector;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import app.lorroren.ColorResolver;
import app.ui.viewbinding.OptionCheckBinding;

import actions.ActionDispatcher;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import di.AppComponent;
import scope.ComponentContext;
import textstyles.TextStyleKeys;

import com.google.android.material.textview.MaterialTextView;
import com.allevan.lorroren.color.ColorKeys;
import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.textstyle.subsystem.TextStyle;
import com.allevan.lorroren.textstyle.subsystem.TextStyleNode;

import java.util.ArrayList;

public final class OptionCheckView extends LinearLayout implements Checkable {

    private static final Companion Companion;
    public static final int[] CHECKED_STATE_SET;
    public final OptionCheckBinding binding;
    public boolean checked;

    static {
        Companion = new Companion();
        CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};
    }

    public OptionCheckView(Context context) {

        super(context, null);
        LayoutInflater.from(context).inflate(2131427402, this);

        // i tracks the id currently being looked up so the exception below can name whichever
        // child view was missing.
        int i = 2131231040;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(this, 2131231040);
        if (checkBox != null) {

            i = 2131231041;
            final MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(this, 2131231041);
            if (materialTextView != null) {

                this.binding = new OptionCheckBinding(this, checkBox, materialTextView);

                // colors supplies both the title color, looked up under "name" with the default
                // primary text color as fallback, and the check box tint further down.
                final ColorKeys.Group.Node colors = ColorKeys.FILTER_OPTION.node;
                colors.getClass();
                final ComponentContext component = AppComponent.current();
                final ArrayList path =
                    colors.path("name");
                final ColorNode.ColorNodeCompanion companion = ColorNode.Companion;
                companion.getClass();
                materialTextView.setTextColor(ColorResolver.resolveColor(component, path, ColorNode.ColorNodeCompanion.defaultColors().text.primary));
                final TextStyleNode textStyle = TextStyleKeys.FILTER_OPTION.node;
                textStyle.getClass();
                // The text style resolves under "name" and falls back to bodyXL.
                ActionDispatcher.applyTextStyle(materialTextView, textStyle.resolve("name", TextStyle.Default.bodyXL));

                final Drawable drawable = ContextCompat.getDrawable(context, 2131165356);
                final Drawable drawable2 = ContextCompat.getDrawable(context, 2131165355);

                // The two states are exclusive, so the order of addState calls does not change the
                // image: checked shows drawable2, unchecked shows drawable.
                final StateListDrawable buttonDrawable = new StateListDrawable();
                buttonDrawable.addState(new int[]{android.R.attr.state_checked}, drawable2);
                buttonDrawable.addState(new int[]{-android.R.attr.state_checked}, drawable);

                checkBox.setButtonDrawable(buttonDrawable);
                checkBox.setButtonTintList(colors.tint.toColorStateList());
                return;
            }
        }

        // Reached only when a child lookup returned null; the message carries the resource name
        // for the id held in i.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public final int[] onCreateDrawableState(final int extraSpace) {

        // Asks for one extra slot so mergeDrawableStates has room to append the checked state.
        final int[] onCreateDrawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.checked) {
            View.mergeDrawableStates(onCreateDrawableState, CHECKED_STATE_SET);
        }
        Intrinsics.checkNotNull(onCreateDrawableState);
        return onCreateDrawableState;
    }

    @Override
    public void setChecked(final boolean checked) {

        this.checked = checked;

        final OptionCheckBinding binding = this.binding;
        binding.checkbox.setChecked(checked);
        // Both refreshes are needed: the check box redraws its state-list image, and this view
        // rebuilds its own state, which reads the flag through onCreateDrawableState.
        binding.checkbox.refreshDrawableState();
        this.refreshDrawableState();
    }

    public final void setTitle(final String text) {
        Intrinsics.checkNotNullParameter(text, "title");
        this.binding.optionTitle.setText(text);
    }

    @Override
    public final void toggle() {
        this.setChecked(!this.checked);
    }

    public static final class Companion {
    }
}
