/*
 * Wraps the inflated fragment_project_switching layout, which is a root LinearLayout holding a
 * progress bar and a text view. inflate builds the view tree and hands its root to bind. bind
 * looks up both children by id and throws, naming the id, if one is absent. The constructor is
 * private, so every instance comes through bind, and getRoot returns the root for the host to
 * show.
 */
package com.allevan.lorroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.lorroren.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout fragment_project_switching, written as the Android build generates it.
 */
public final class FragmentProjectSwitchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final MaterialTextView loadingText;

  private FragmentProjectSwitchingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loadingProgressBar, @NonNull MaterialTextView loadingText) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectSwitchingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to build params from,
    // so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectSwitchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout params are made for it. Attaching stays false
    // here and is done by addView below, so root is the layout's own root view and not the parent.
    View root = inflater.inflate(R.layout.fragment_project_switching, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectSwitchingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one being looked up, so the
    // error names the first that is missing.
    int id;
    missingId: {
      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.loading_text;
      MaterialTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root view throws
      // ClassCastException here.
      return new FragmentProjectSwitchingBinding((LinearLayout) rootView, loadingProgressBar, loadingText);
    }
    // getResourceName gives the full name (package:id/name) of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
