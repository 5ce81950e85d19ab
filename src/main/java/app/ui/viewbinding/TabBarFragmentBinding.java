/*
 * Binds the tab_bar_fragment layout, a LinearLayout root holding the bottom navigation view and
 * the fragment container. inflate always builds the root detached and adds it to the parent only
 * on request. bind then finds both children by id, casts the root to LinearLayout and builds the
 * binding.
 */
package app.ui.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.lorroren.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of layout tab_bar_fragment, written as the Android build generates it.
 */
public final class TabBarFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private TabBarFragmentBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView bottomNavigation, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding afterwards lets the parent, when given, supply the
    // root's layout params, while bind still gets the layout's own root.
    View root = inflater.inflate(R.layout.tab_bar_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBarFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one being looked up, so the
    // error names the first that is missing.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast only after both children were found.
      return new TabBarFragmentBinding((LinearLayout) rootView, bottomNavigation, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
