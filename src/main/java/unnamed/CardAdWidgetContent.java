/*
 * Draws a card ad image in a composable slot. It resolves border and shadow colours from the
 * card-ad theme colours, builds a tap action only when the ad has a link, and reports an
 * impression. Each colour loader is kept in a composer slot and rebuilt only when the colour node
 * is reported changed or the slot is still empty. Everything is drawn by ImageWidgetKt.renderImage
 * with crossfade and caching both on.
 */
package unnamed;

import Bc.q_2;

import app.analytics.WidgetAnalyticsKt;
import app.analytics.WidgetEventAnalytics;

import Cc.n_2;

import app.list.SwitchableSupplier;

import app.dorlalor.main.MainActivityLambda;

import K.j_2$a_2$a;

import K.j_2;

import events.AnalyticsEvent;

import metrics.ContentRepository;

import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.color.ThemeColors;
import com.allevan.lorroren.navigation.route.RouteController;
import com.allevan.lorroren.widgets.initializer.CardAdWidgetLayoutParameters;

import oc.E_2;

public final class CardAdWidgetContent implements q_2 {

    public final CardAdWidgetLayoutParameters params;

    public final ContentRepository metrics;

    public final String screenName;

    public final RouteController routeController;

    public final K1.j_2 origin;

    public CardAdWidgetContent(CardAdWidgetLayoutParameters params, ContentRepository metrics, String screenName, RouteController routeController, K1.j_2 origin) {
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
        if ((intValue & 14) == 0) {
            intValue |= composer.I(modifier) ? 4 : 2;
        }
        // 91 keeps bit 0 and two bits of each of the first three slots; 18 is 2 + 16, the
        // unchanged bits of the first two slots. Only with that pattern, and s returning true, is
        // the body skipped.
        if ((intValue & 91) == 18 && composer.s()) {
            composer.x();
        } else {
            CardAdWidgetLayoutParameters params = this.params;
            String image = params.image;
            ThemeColors.CardAd cardAdColors = ThemeColors.cardAd;
            ColorNode colorNode = cardAdColors.colors;
            // getClass throws a NullPointerException when the theme has no colour node, so a
            // missing node fails before any slot is touched.
            colorNode.getClass();
            composer.J(1977819202);
            composer.J(-1857484946);
            boolean borderChanged = composer.I(colorNode);
            Object borderFallback = composer.f();
            j_2$a_2$a empty = K.j_2.a_2.a;
            if (borderChanged || borderFallback == empty) {
                borderFallback = new SwitchableSupplier(colorNode, 2);
                composer.C(borderFallback);
            }
            Bc.a_2 loader = (Bc.a_2) borderFallback;
            composer.B();
            long resolveColor = colorNode.resolveColor("border", loader, composer);
            composer.B();
            // The shadow colour repeats the same steps with its own group keys and a
            // MainActivityLambda loader.
            ColorNode colorNode2 = cardAdColors.colors;
            colorNode2.getClass();
            composer.J(1681465642);
            composer.J(1285982018);
            boolean shadowChanged = composer.I(colorNode2);
            Object shadowFallback = composer.f();
            if (shadowChanged || shadowFallback == empty) {
                shadowFallback = new MainActivityLambda(colorNode2, 3);
                composer.C(shadowFallback);
            }
            Bc.a_2 loader2 = (Bc.a_2) shadowFallback;
            composer.B();
            long resolveColor2 = colorNode2.resolveColor("shadow", loader2, composer);
            composer.B();
            String link = params.link;
            // No link means no tap action: renderImage gets a null onClick, so the image gets no
            // click handler and only label semantics.
            CardAdTapAction cardAdTapAction = link != null ? new CardAdTapAction(this.metrics, params, this.screenName, this.routeController, link, this.origin) : null;
            // (intValue << 24) & 234881024 moves the modifier's slot into renderImage's modifier
            // slot, bits 25–27; intValue 4 becomes 67108864. 27696 pre-sets the imageDark (48),
            // crossfade (3072) and allowCache (24576) slots, so renderImage does not compare these
            // constant arguments itself.
            ImageWidgetKt.renderImage(image, null, params.accessibilityLabel, true, true, resolveColor, resolveColor2, cardAdTapAction, modifier, composer, ((intValue << 24) & 234881024) | 27696);
            n_2.e(AnalyticsEvent.Companion, "<this>");
            // An impression is tracked once per displayed ad; recompositions reuse the stored
            // marker and track nothing further.
            boolean adChanged = composer.I(params);
            Object impressionTracked = composer.f();
            if (adChanged || impressionTracked == empty) {
                AnalyticsEvent analyticsEvent = new AnalyticsEvent("ad_impression");
                CardAdWidgetLayoutParameters.Analytics analytics = params.analytics;
                this.metrics.track(new WidgetEventAnalytics(analyticsEvent, WidgetAnalyticsKt.buildWidgetAnalytics("card_ad_widget", analytics.id, this.screenName, analytics.adId)));
                // Storing TRUE makes the slot non-empty, so the next pass skips tracking unless
                // params is reported changed.
                composer.C(Boolean.TRUE);
            }
        }
        return E_2.a;
    }
}
