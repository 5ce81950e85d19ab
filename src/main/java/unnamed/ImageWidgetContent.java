/*
 * Draws an image widget in a composable slot. It takes the light and dark image URLs from the
 * parameters and resolves border and shadow colours from the image-widget theme colours. It builds
 * a tap action only when the parameters carry an onTap route. Each colour loader is kept in a
 * composer slot and recreated only when the node is reported changed or the slot is empty.
 * Everything ends in ImageWidgetKt.renderImage with crossfade and caching off, and no impression
 * is tracked.
 */
package unnamed;

import Bc.q_2;

import Cc.n_2;

import app.dorlalor.main.ActivityBindingLambda;

import K.j_2$a_2$a;

import K.j_2;

import metrics.ContentRepository;

import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.color.ThemeColors;
import com.allevan.lorroren.navigation.route.Route;
import com.allevan.lorroren.navigation.route.RouteController;
import com.allevan.lorroren.widgets.initializer.ImageWidgetParameters;

import oc.E_2;

import tickets.ui.ScreenValueSupplier;

public final class ImageWidgetContent implements q_2 {

    public final ImageWidgetParameters params;

    public final ContentRepository metrics;

    public final String screenName;

    public final RouteController routeController;

    public final K1.j_2 origin;

    public ImageWidgetContent(ImageWidgetParameters params, ContentRepository metrics, String screenName, RouteController routeController, K1.j_2 origin) {
        this.params = params;
        this.metrics = metrics;
        this.screenName = screenName;
        this.routeController = routeController;
        this.origin = origin;
    }

    @Override
    public final Object e(Object modifierArg, Object composerArg, Object changedArg) {
        W.f_2 modifier = (W.f_2) modifierArg;
        j_2 composer = (j_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        n_2.e(modifier, "modifier");
        // If the caller left the modifier's slot (mask 14) at zero, it is compared here, setting 4
        // for changed or 2 for unchanged.
        if ((intValue & 14) == 0) {
            intValue |= composer.I(modifier) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal 18, the unchanged bits of the first
        // two slots, and s returns true.
        if ((intValue & 91) == 18 && composer.s()) {
            composer.x();
        } else {
            ImageWidgetParameters params = this.params;
            ImageWidgetParameters.Image image = params.image;
            String light = image.light;
            ThemeColors.ImageWidget imageWidgetColors = ThemeColors.imageWidget;
            ColorNode colorNode = imageWidgetColors.colors;
            colorNode.getClass();
            composer.J(-1080385268);
            composer.J(612816592);
            boolean borderChanged = composer.I(colorNode);
            Object borderFallback = composer.f();
            j_2$a_2$a empty = j_2.a_2.a;
            // The ActivityBindingLambda loader is rebuilt only when colorNode is reported changed
            // or the slot holds the empty marker.
            if (borderChanged || borderFallback == empty) {
                borderFallback = new ActivityBindingLambda(colorNode, 2);
                composer.C(borderFallback);
            }
            Bc.a_2 loader = (Bc.a_2) borderFallback;
            composer.B();
            long resolveColor = colorNode.resolveColor("border", loader, composer);
            composer.B();
            ColorNode colorNode2 = imageWidgetColors.colors;
            colorNode2.getClass();
            composer.J(-812850396);
            composer.J(-538683740);
            boolean shadowChanged = composer.I(colorNode2);
            Object shadowFallback = composer.f();
            // Same rule for the shadow loader, which is a ScreenValueSupplier kept under its own
            // group keys.
            if (shadowChanged || shadowFallback == empty) {
                shadowFallback = new ScreenValueSupplier(colorNode2, 2);
                composer.C(shadowFallback);
            }
            Bc.a_2 loader2 = (Bc.a_2) shadowFallback;
            composer.B();
            long resolveColor2 = colorNode2.resolveColor("shadow", loader2, composer);
            composer.B();
            Route route = params.onTap;
            // With no onTap route, onClick is null and the image is not clickable.
            ImageWidgetTapAction imageWidgetTapAction = route != null ? new ImageWidgetTapAction(this.metrics, params, this.screenName, this.routeController, route, this.origin) : null;
            // 27648 pre-sets only the crossfade (3072) and allowCache (24576) slots. imageDark
            // differs from widget to widget, so its slot stays 0 and renderImage compares it. The
            // modifier's bits are moved up to bits 25–27 as in the card ad.
            ImageWidgetKt.renderImage(light, image.dark, params.accessibilityLabel, false, false, resolveColor, resolveColor2, imageWidgetTapAction, modifier, composer, ((intValue << 24) & 234881024) | 27648);
        }
        return E_2.a;
    }
}
