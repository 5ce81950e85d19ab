/*
 * Binds the bottom_sheet_dialog_fragment_container layout, whose only bound view is its
 * FrameLayout root. inflate builds the layout and hands the root to bind. bind needs no child
 * lookup and wraps the root twice, as rootView and as rootLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.lorroren.R;

/**
 * View binding of layout bottom_sheet_dialog_fragment_container, written as the Android build generates it.
 */
public final class BottomSheetDialogFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  private BottomSheetDialogFragmentContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogFragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps parent only for layout params; attaching, when asked for, happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogFragmentContainerBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null argument is rejected here, by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the view with this id, so both fields hold the same FrameLayout; a root of
    // another type throws ClassCastException.
    FrameLayout rootLayout = (FrameLayout) rootView;

    return new BottomSheetDialogFragmentContainerBinding((FrameLayout) rootView, rootLayout);
  }
}
