/*
 * Wraps the widget_collection_fragment layout, a FrameLayout root holding a KibaToolbar, back and
 * close image buttons and a WidgetCollectionView, all required. The inflate overloads inflate
 * without attaching, attach on request and call bind. bind resolves the four children by id in a
 * fixed order and returns the binding, or throws naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.lorroren.R;
import com.allevan.lorroren.ui.views.navigationcontrols.KibaToolbar;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

/**
 * View binding of layout widget_collection_fragment, written as the Android build generates it.
 */
public final class WidgetCollectionFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is non-null once bind returns, since any missing view stops construction.
   */
  @NonNull
  public final KibaToolbar backCloseButtonToolbar;

  @NonNull
  public final AppCompatImageButton navigateBackButton;

  @NonNull
  public final AppCompatImageButton navigateCloseButton;

  @NonNull
  public final WidgetCollectionView widgetCollection;

  private WidgetCollectionFragmentBinding(@NonNull FrameLayout rootView, @NonNull KibaToolbar backCloseButtonToolbar, @NonNull AppCompatImageButton navigateBackButton, @NonNull AppCompatImageButton navigateCloseButton, @NonNull WidgetCollectionView widgetCollection) {
    this.rootView = rootView;
    this.backCloseButtonToolbar = backCloseButtonToolbar;
    this.navigateBackButton = navigateBackButton;
    this.navigateCloseButton = navigateCloseButton;
    this.widgetCollection = widgetCollection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout params, and attaching is left to attachToParent, so a
    // false flag returns an unattached root.
    View root = inflater.inflate(R.layout.widget_collection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCollectionFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one being looked up, so the
    // error names the first that is missing.
    int id;
    // A missing view breaks from here to the throw below. For example, without
    // navigate_close_button, id holds R.id.navigate_close_button and widget_collection is never
    // looked up.
    missingId: {
      id = R.id.back_close_button_toolbar;
      KibaToolbar backCloseButtonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (backCloseButtonToolbar == null) {
        break missingId;
      }

      id = R.id.navigate_back_button;
      AppCompatImageButton navigateBackButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackButton == null) {
        break missingId;
      }

      id = R.id.navigate_close_button;
      AppCompatImageButton navigateCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateCloseButton == null) {
        break missingId;
      }

      id = R.id.widget_collection;
      WidgetCollectionView widgetCollection = ViewBindings.findChildViewById(rootView, id);
      if (widgetCollection == null) {
        break missingId;
      }

      // All four views were found, and the cast of the root to FrameLayout throws if it is another
      // type.
      return new WidgetCollectionFragmentBinding((FrameLayout) rootView, backCloseButtonToolbar, navigateBackButton, navigateCloseButton, widgetCollection);
    }
    // Turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
