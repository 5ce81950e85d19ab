/*
 * Holds a LabelBinding and restyles its label through applyLabelStyle. The text colour is resolved
 * for the current locale settings from the labels colour node under "label", with the default
 * primary colour passed along. The text style is resolved under "label" from the root style node,
 * and the text is centred.
 */
package timeline;

import bindings.LabelBinding;

import di.AppComponent;

import theme.Theme;

import app.lorroren.ColorResolver;

import com.allevan.lorroren.color.ColorNode;

import com.allevan.lorroren.textstyle.subsystem.TextStyleKeys;

import app.textstyles.TextStyles;

import locale.LocaleSettings;

import styling.ActionDispatcher;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
  public final LabelBinding binding;

  public LabelViewHolder(@NonNull LabelBinding binding) {
    super(binding.rootView);
    this.binding = binding;
  }

  public final void applyLabelStyle() {
    // The new params wrap the width and match the parent's height, replacing any set earlier, for
    // example by inflation.
    itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    TextView label = binding.label;
    ColorNode colorNode = Theme.components.labels.colorNode;
    LocaleSettings locale = AppComponent.getLocaleSettings();
    label.setTextColor(ColorResolver.resolveColor(locale, colorNode.buildPath("label"), ColorNode.Companion.defaultColors().primary.color));
    ActionDispatcher.applyTextStyle(label, TextStyles.subsystems.textStyles.rootNode.resolve("label", TextStyleKeys.Companion.headlineM));
    label.setGravity(Gravity.CENTER);
  }
}
