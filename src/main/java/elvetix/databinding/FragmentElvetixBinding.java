/*
 * Binds fragment_elvetix, whose root is a ViewFlipper holding the included permission and scanner
 * layouts. bind finds each included root by id, then binds it with that layout's own binding
 * class, so a child missing inside the scanner layout raises the scanner binding's error, not this
 * one. The root itself also serves as viewFlipper, so getRoot() and viewFlipper return the same
 * object.
 */
package elvetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.app.R;

/**
 * View binding of layout fragment_elvetix, written as the Android build generates it.
 */
public final class FragmentElvetixBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final ElvetixPermissionBinding permissionLayout;

  @NonNull
  public final ElvetixScannerBinding scannerLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentElvetixBinding(@NonNull ViewFlipper rootView, @NonNull ElvetixPermissionBinding permissionLayout,
      @NonNull ElvetixScannerBinding scannerLayout, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.permissionLayout = permissionLayout;
    this.scannerLayout = scannerLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElvetixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_elvetix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElvetixBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one being looked up, so the
    // error names the first that is missing.
    int id;
    missingId: {
      id = R.id.permission_layout;
      View permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }
      // Bound here, before scanner_layout is looked up, so a permission root that is not a
      // FrameLayout throws ClassCastException even when scanner_layout is missing.
      ElvetixPermissionBinding binding_permissionLayout = ElvetixPermissionBinding.bind(permissionLayout);

      id = R.id.scanner_layout;
      View scannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scannerLayout == null) {
        break missingId;
      }
      ElvetixScannerBinding binding_scannerLayout = ElvetixScannerBinding.bind(scannerLayout);

      // The flipper is not looked up by id; the root itself is cast, so the root must be a
      // ViewFlipper or this throws ClassCastException.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;
      return new FragmentElvetixBinding((ViewFlipper) rootView, binding_permissionLayout, binding_scannerLayout, viewFlipper);
    }
    // Only permission_layout and scanner_layout can reach here; getResourceName turns the id into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
