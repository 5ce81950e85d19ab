/*
 * Binds the location_detail layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind finds the app bar and the widget collection by id and keeps them with the
 * root. The fields are final, so a binding always refers to the views of one inflation.
 */
package app.mapscreen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.app.R;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding of layout location_detail, written as the Android build generates it.
 */
public final class LocationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final WidgetCollectionView widgets;

  private LocationDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull WidgetCollectionView widgets) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.widgets = widgets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching even when attachToParent is true, so the layout
    // params come from parent while the root is added by hand below.
    View root = inflater.inflate(R.layout.location_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one being looked up, so the
    // error names the first that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.widgets;
      WidgetCollectionView widgets = ViewBindings.findChildViewById(rootView, id);
      if (widgets == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind on a root of any other type throws
      // ClassCastException.
      return new LocationDetailBinding((LinearLayout) rootView, appBar, widgets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A root that lacks either child fails here rather than giving a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
