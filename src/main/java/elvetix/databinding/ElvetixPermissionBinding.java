/*
 * Wraps the inflated elvetix_permission layout, a FrameLayout root with no child views exposed, so
 * a binding is only its root. inflate creates the view and hands it to bind, which checks it and
 * casts it; FragmentElvetixBinding calls bind directly on its included permission_layout.
 */
package elvetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.allevan.app.R;

/**
 * View binding of layout elvetix_permission, written as the Android build generates it.
 */
public final class ElvetixPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ElvetixPermissionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElvetixPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params, then added by hand below;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.elvetix_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElvetixPermissionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ElvetixPermissionBinding((FrameLayout) rootView);
  }
}
