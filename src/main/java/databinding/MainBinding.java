/*
 * Wraps the main layout, whose root is itself the FragmentContainerView, so the binding exposes
 * one view twice, as getRoot and as fragmentContainer. The inflate overloads inflate the layout,
 * add it to the parent only on request, and hand it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.app.R;

/**
 * View binding of layout main, written as the Android build generates it.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * The same object as rootView, because bind passes the one view for both.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private MainBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent without attaching, so layout params come from it, and
    // attachToParent then decides the add.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root is the container, and a root of another type fails
    // this cast.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new MainBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
