/*
 * View binding for the label layout: a FrameLayout root holding the MaterialTextView label.
 * inflate builds the view, adds it to the parent only when asked, and passes the root to bind.
 * bind looks up the label view and throws a NullPointerException naming the id when it is absent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.app.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout label, written as the Android build generates it.
 */
public final class LabelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the required text view, taken from the view with id label; the binding is never built
   * without it.
   */
  @NonNull
  public final MaterialTextView label;

  private LabelBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so the layout's own root is returned; attaching is a
    // separate step.
    View root = inflater.inflate(R.layout.label, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one being looked up, so the
    // error names the first that is missing.
    int id;
    // The labelled block lets a missing view jump past the return, straight to the error below.
    missingId: {
      id = R.id.label;
      // Returns null when no view with this id exists under rootView, which leads to the error
      // path.
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new LabelBinding((FrameLayout) rootView, label);
    }
    // getResourceName gives the id's full resource name, so the message shows which id was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
