/*
 * Shows the full-width image widget as a classic Android view. The constructor inflates the layout
 * and finds the image view. bind then loads the chosen image, sets or hides the accessibility
 * label, and installs or clears the tap handler, ImageWidgetClickListener, which records analytics
 * and navigates. The localization service is resolved lazily from the app component.
 */
package imagewidget;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.RouteAwareView;
import app.translation.TextTranslator;
import app.ui.binding.ViewBindings;
import app.ui.viewbinding.AppCompatImageBinding;
import scopes.LifecycleScopesKt;

import di.AppComponent;
import uiutils.LocalizedStrings;
import model.SerializableModel;
import androidx.fragment.app.Fragment;
import scope.ComponentContext;
import lazyresolve.LazyResolver;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import ui2.ViewExtensionsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.navigation.route.Route;
import com.allevan.lorroren.widgets.initializer.FullWidthImageWidgetParameters;

import java.util.List;

public final class FullWidthImageWidgetView extends RouteAwareView {
  public final String widgetCategory = "image_widget";

  /**
   * Resolved from AppComponent on the first getValue call, so building the view does not touch the
   * translator.
   */
  public final Lazy<TextTranslator> localizationService;

  public final AppCompatImageBinding binding;

  public final int verticalMargin;

  private TextTranslator getLocalizationService() {
    return (TextTranslator) localizationService.getValue();
  }

  @Override
  public String getWidgetCategory() {
    return widgetCategory;
  }

  @Override
  public AppCompatImageBinding getBinding() {
    return binding;
  }

  @Override
  public int getVerticalMargin() {
    return verticalMargin;
  }

  @Override
  public void bind(SerializableModel params, String screenName, Fragment origin, List bindables) {
    FullWidthImageWidgetParameters widgetData = (FullWidthImageWidgetParameters) params;
    // Clears the old drawable first, so a reused view shows nothing from a previous bind while the
    // new image loads.
    getBinding().imageView.setImageDrawable(null);
    // The dark URL is tried only when e0_2.j() returns true; if it is null or not tried, the light
    // URL is used.
    String url = e0_2.j() ? widgetData.image.dark : null;
    if (url == null) {
      url = widgetData.image.light;
    }
    AppCompatImageView appCompatImageView = getBinding().imageView;
    Intrinsics.checkNotNullExpressionValue(appCompatImageView, "fullWidthImageView");
    // The load is tied to a scope obtained from the origin fragment, and its handle is added to
    // the caller's bindables list.
    bindables.add(ViewBindings.loadImageWithDefaults(appCompatImageView, url, LifecycleScopesKt.getOrCreateScope(origin), false, false, null, 60));

    String accessibilityLabel = widgetData.accessibilityLabel;
    // With a label the image gets a localized content description; without one it is marked not
    // important for accessibility.
    if (accessibilityLabel != null) {
      getBinding().imageView.setContentDescription(LocalizedStrings.localize(getLocalizationService(), accessibilityLabel));
    } else {
      // IMPORTANT_FOR_ACCESSIBILITY_NO
      getBinding().imageView.setImportantForAccessibility(2);
    }

    Route onTap = widgetData.onTap;
    if (onTap != null) {
      View root = getBinding().rootView;
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      ImageWidgetClickListener imageWidgetClickListener = new ImageWidgetClickListener(this, widgetData, screenName, onTap, origin);
      // The listener goes on the root view, so the whole widget area responds, with a 1000 ms
      // debounce window.
      ViewExtensionsKt.setDebouncedOnClickListener(root, 1000, imageWidgetClickListener);
    } else {
      // Removing the listener matters because a reused view may still hold the handler from an
      // earlier widget that had a tap route.
      getBinding().rootView.setOnClickListener(null);
    }
  }

  @Override
  public String getImageKey(SerializableModel params) {
    FullWidthImageWidgetParameters params2 = (FullWidthImageWidgetParameters) params;
    Intrinsics.checkNotNullParameter(params2, "params");
    return params2.analytics.id;
  }

  public FullWidthImageWidgetView(Context context) {
    super(context, null, 0);
    LayoutInflater.from(context).inflate(2131427411, this);
    AppCompatImageView imageView = (AppCompatImageView) LocalizedStrings.findChildViewById(this, 2131231066);
    if (imageView == null) {
      // Fails at construction, naming the resource, if the inflated layout has no view with that
      // id.
      throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(2131231066)));
    }
    this.binding = new AppCompatImageBinding(this, imageView);
    this.verticalMargin = getResources().getDimensionPixelSize(2131100485);
    ComponentContext appComponent = AppComponent.instance();

    LazyResolver lazyResolver = new LazyResolver(appComponent, Unit.INSTANCE, new Object[0], 1);
    this.localizationService = LazyKt.lazy(lazyResolver);
  }
}
