/*
 * Wraps a finite_date_picker layout whose root is a LinearLayout and that exposes no child views.
 * Both inflate overloads end in bind, which only checks and casts the root, so a view inflated
 * elsewhere can be wrapped too.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.app.R;

/**
 * View binding of layout finite_date_picker, written as the Android build generates it.
 */
public final class FiniteDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FiniteDatePickerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiniteDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiniteDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so the root takes its layout params from it,
    // and the flag below decides whether it is added.
    View root = inflater.inflate(R.layout.finite_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiniteDatePickerBinding bind(@NonNull View rootView) {
    // The annotation does not stop Java callers passing null, so this throws with a named message
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new FiniteDatePickerBinding((LinearLayout) rootView);
  }
}
