/*
 * Binds the date_picker_button layout, a MaterialCardView root with two text lines. inflate builds
 * the layout and passes the root to bind. bind looks up the two lines by id, throws for the first
 * one missing, and uses the root itself as card.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout date_picker_button, written as the Android build generates it.
 */
public final class DatePickerButtonBinding implements ViewBinding {
  /**
   * The same view as card; getRoot returns it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView bottomLine;

  @NonNull
  public final MaterialTextView topLine;

  /**
   * Private, so bind is the only way to get an instance, and every field is checked before
   * construction.
   */
  private DatePickerButtonBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card, @NonNull MaterialTextView bottomLine, @NonNull MaterialTextView topLine) {
    this.rootView = rootView;
    this.card = card;
    this.bottomLine = bottomLine;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_picker_button, parent, false);
    // With attachToParent true the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one being looked up, so the
    // error names the first that is missing.
    int id;
    // A failed lookup breaks out of this block to the error below it, skipping the construction.
    missingId: {
      id = R.id.bottom_line;
      MaterialTextView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.top_line;
      MaterialTextView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // card is not looked up, because the root is that view; the root must be a MaterialCardView
      // or this cast throws ClassCastException.
      MaterialCardView card = (MaterialCardView) rootView;
      return new DatePickerButtonBinding((MaterialCardView) rootView, card, bottomLine, topLine);
    }
    // The resource name of the id the lookups stopped at goes into the message, for example
    // bottom_line's name when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
