/*
 * Binds layout fragment_norri_tia to typed fields. inflate builds the view tree, attaches it only
 * on request and hands it to bind. bind finds each required child by id and throws, naming the
 * first missing one. The root LinearLayout serves as both root and container.
 */
package com.allevan.lorroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.lorroren.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout fragment_norri_tia, written as the Android build generates it.
 */
public final class FragmentNorriTiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentNorriTiaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull MaterialButton button, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.button = button;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNorriTiaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the views get no parent layout params and stay unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNorriTiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached; parent only supplies layout params. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_norri_tia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNorriTiaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one being looked up, so the
    // error names the first that is missing.
    int id;
    // A break lands just after this block, skipping the return.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;
      return new FragmentNorriTiaBinding((LinearLayout) rootView, container, button, recyclerView);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
