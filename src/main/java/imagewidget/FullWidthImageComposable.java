/*
 * Renders the full-width image widget in Compose as a three-argument callback that takes a
 * modifier, the composer and change flags. It captures the widget parameters, metrics, screen
 * name, route controller and origin fragment. It builds an ImageWidgetTapAction only when a tap
 * route exists, then passes everything to FullWidthImageWidgetKt.ImageWidgetContent.
 */
package imagewidget;

import functions.Merger;

import app.collections.Intrinsics;
import app.ui.compose.UiModifier;

import fragments.Fragment;
import runtime.UiComposer;

import metrics.ContentRepository;

import com.allevan.lorroren.navigation.route.Route;
import com.allevan.lorroren.navigation.route.RouteController;
import com.allevan.lorroren.widgets.initializer.FullWidthImageWidgetParameters;

import core.Unit;

public final class FullWidthImageComposable implements Merger {
  public final FullWidthImageWidgetParameters params;

  public final ContentRepository metrics;

  public final String screenName;

  public final RouteController routeController;

  public final Fragment origin;

  public FullWidthImageComposable(FullWidthImageWidgetParameters fullWidthImageWidgetParameters, ContentRepository contentRepository, String str, RouteController routeController, Fragment fragment) {
    this.params = fullWidthImageWidgetParameters;
    this.metrics = contentRepository;
    this.screenName = str;
    this.routeController = routeController;
    this.origin = fragment;
  }

  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    UiModifier modifier = (UiModifier) obj;
    UiComposer $composer = (UiComposer) obj2;
    int $changed = ((Number) obj3).intValue();
    Intrinsics.checkNotNullParameter(modifier, "modifier");
    int $changed2 = $changed;
    UiModifier modifier2 = modifier;
    // When the caller left the modifier's bits empty, records 4 if the composer sees a new
    // modifier and 2 otherwise.
    if (($changed2 & 14) == 0) {
      $changed2 |= $composer.changed(modifier) ? 4 : 2;
    }
    // Runs the body unless the masked flags show nothing changed and the composer allows skipping;
    // in that case skipToGroupEnd keeps the previous output.
    if (($changed2 & 91) != 18 || !$composer.getSkipping()) {
      FullWidthImageWidgetParameters params = this.params;
      ImageWidgetTapAction tapAction = null;
      Route onTap = params.onTap;
      RouteController routeController = this.routeController;
      Fragment origin = this.origin;
      ContentRepository metrics = this.metrics;
      String screenName = this.screenName;
      if (onTap != null) {
        tapAction = new ImageWidgetTapAction(metrics, params, screenName, routeController, onTap, origin);
      }
      // Shifting left by 6 moves the modifier bits into ImageWidgetContent's modifier slot: a
      // changed flag of 4 becomes 256 and an unchanged 2 becomes 128. These are the same values
      // that function sets itself under mask 896.
      FullWidthImageWidgetKt.ImageWidgetContent(params, tapAction, modifier2, $composer, ($changed2 << 6) & 896);
    } else {
      $composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
