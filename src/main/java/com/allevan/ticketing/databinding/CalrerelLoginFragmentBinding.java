/*
 * Holds typed references to the views of the calrerel_login_fragment layout, so a screen can reach
 * them without doing its own lookups. inflate builds the layout from the inflater and hands its
 * root to bind. bind finds each required child by id and fails on the first one that is missing;
 * otherwise it passes the root and the children to the constructor. getRoot returns that
 * LinearLayout root, and every field is set once, non-null, when bind returns.
 */
package com.allevan.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.lorroren.ui.views.navigationcontrols.KibaToolbar;
import com.allevan.ticketing.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout calrerel_login_fragment, written as the Android build generates it.
 */
public final class CalrerelLoginFragmentBinding implements ViewBinding {
  /**
   * The layout's root itself, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.send_email_button; the other public fields follow the same pattern, one per
   * id looked up in bind.
   */
  @NonNull
  public final MaterialButton sendEmailButton;

  @NonNull
  public final AppCompatImageView toolbarLogo;

  @NonNull
  public final ConstraintLayout myAccountsContainer;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final KibaToolbar toolbar;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final MaterialTextView noAccountsTitle;

  @NonNull
  public final MaterialTextView noAccountsDescription;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView subtitleView;

  /**
   * Public, so a binding can also be built from views found elsewhere; bind is the path that
   * checks that they exist.
   */
  public CalrerelLoginFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton sendEmailButton, @NonNull AppCompatImageView toolbarLogo, @NonNull ConstraintLayout myAccountsContainer, @NonNull ProgressBar loadingView, @NonNull KibaToolbar toolbar, @NonNull TextInputEditText email, @NonNull TextInputLayout emailInputLayout, @NonNull MaterialTextView noAccountsTitle, @NonNull MaterialTextView noAccountsDescription, @NonNull MaterialTextView titleView, @NonNull MaterialTextView subtitleView) {
    this.rootView = rootView;
    this.sendEmailButton = sendEmailButton;
    this.toolbarLogo = toolbarLogo;
    this.myAccountsContainer = myAccountsContainer;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.email = email;
    this.emailInputLayout = emailInputLayout;
    this.noAccountsTitle = noAccountsTitle;
    this.noAccountsDescription = noAccountsDescription;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalrerelLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalrerelLoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always false here, so the inflater uses parent only for layout params;
    // attaching, when asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.calrerel_login_fragment, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalrerelLoginFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one being looked up, so the
    // error names the first that is missing.
    int id;
    // Any failed lookup breaks out of this block, skipping the return, and falls through to the
    // error below it.
    missingId: {
      id = R.id.send_email_button;
      MaterialButton sendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailButton == null) {
        break missingId;
      }

      id = R.id.toolbar_logo;
      AppCompatImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.my_accounts_container;
      ConstraintLayout myAccountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (myAccountsContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      KibaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.no_accounts_title;
      MaterialTextView noAccountsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noAccountsTitle == null) {
        break missingId;
      }

      id = R.id.no_accounts_description;
      MaterialTextView noAccountsDescription = ViewBindings.findChildViewById(rootView, id);
      if (noAccountsDescription == null) {
        break missingId;
      }

      // These two ids are camelCase, unlike the others, and must match the names used in the
      // layout exactly.
      id = R.id.titleView;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so bind throws ClassCastException for a root of another
      // type even when all the children are present.
      return new CalrerelLoginFragmentBinding((LinearLayout) rootView, sendEmailButton, toolbarLogo, myAccountsContainer, loadingView, toolbar, email, emailInputLayout, noAccountsTitle, noAccountsDescription, titleView, subtitleView);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message names, for
    // example, the email field's id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
