/*
 * Shows an ad image inside a themed card, makes it tappable when a route exists, and reports
 * impressions and taps. The constructor inflates the card layout into this view and colors its
 * stroke and shadow. Each bind clears the old image, sets a localized content description, and
 * starts an image load tied to the fragment's lifecycle. It then installs or clears the touch
 * listener and sends an "ad_impression" event. Impression and tap events both take their extras
 * from the inherited buildAnalyticsExtras, and the analytics key and extra value come from the
 * parameters' analytics field.
 */
package dorvanix;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.analytics.WidgetEventAnalytics;
import kotlin.jvm.internal.Intrinsics;
import app.lorroren.ColorResolver;
import app.navigation.RouteAwareView;
import app.translation.TextTranslator;
import app.ui.binding.GestureTouchListener;
import app.ui.binding.ViewBindings;
import app.ui.binding.ViewUtils;
import app.ui.viewbinding.MaterialCardImageBinding;
import androidx.lifecycle.LifecycleOwnerKt;

import di.AppComponent;

import scope.ComponentContext;

import app.ui.widgets.ApiServiceProvider;

import strings.LocalizedStrings;

import model.SerializableModel;

import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;
import com.allevan.lorroren.color.ColorPalette;
import com.allevan.lorroren.widgets.initializer.CardAdWidgetLayoutParameters;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import dispatch.ActionDispatcher;

import analytics.AnalyticsEvent;
import analytics.AnalyticsKey;
import tracking.AnalyticsKeys;

/**
 * A widget presenting a simple ImageView with a ContentDescription.
 */
public final class CardAdWidget extends RouteAwareView {
    /**
     * A fixed category string, returned by getWidgetCategory.
     */
    public final String category;
    public final Lazy<TextTranslator> localizationService;
    public final int verticalMargin;
    public final MaterialCardImageBinding binding;

    public CardAdWidget(Context context) {
        super(context, null, 0);
        this.category = "card_ad_widget";
        // The localization service is resolved lazily from the service container.
        this.localizationService = LazyKt.lazy(new ApiServiceProvider(AppComponent.getInstance(), Unit.INSTANCE, new Object[0], 1));
        final MaterialCardImageBinding inflate = MaterialCardImageBinding.inflate(LayoutInflater.from(context), this);
        this.binding = inflate;
        // The vertical margin in pixels is read once here from a dimension resource and then
        // returned by getVerticalMargin.
        this.verticalMargin = getResources().getDimensionPixelSize(2131099729);
        // Card stroke and shadow colors from the current theme.
        MaterialCardView root = getBinding().cardView;
        // The theme is read once, so the stroke and shadow colors come from the same palette even
        // if ColorPalette.current changes during construction.
        ColorPalette.Theme theme = ColorPalette.current;
        ColorPalette.Theme.Colors borderColors = theme.colors;
        ComponentContext appComponent2 = AppComponent.getInstance();
        // resolveColor gets both the theme's named "border" lookup and its border field.
        root.setStrokeColor(ColorResolver.resolveColor(appComponent2, borderColors.lookup("border"), borderColors.border));
        Intrinsics.checkNotNullExpressionValue(root, "cardView");
        ColorPalette.Theme.Colors shadowColors = theme.colors;
        ComponentContext appComponent = AppComponent.getInstance();
        // The shadow color is resolved the same way as the stroke, from the "shadow" lookup and
        // the shadow field.
        ViewUtils.setShadowColor(root, ColorResolver.resolveColor(appComponent, shadowColors.lookup("shadow"), shadowColors.shadow));
    }

    /**
     * Kotlin's Lazy builds the service on the first call and returns the same instance on later
     * calls.
     */
    private final TextTranslator getLocalizationService() {
        return localizationService.getValue();
    }
    @Override
    public MaterialCardImageBinding getBinding() {
        return this.binding;
    }
    @Override
    public int getVerticalMargin() {
        return this.verticalMargin;
    }
    @Override
    public String getWidgetCategory() {
        return this.category;
    }
    @Override
    public final void bind(SerializableModel model, String screenName, Fragment origin, List list) {
        // The cast is unchecked, so a model of any other type throws ClassCastException here.
        final CardAdWidgetLayoutParameters params = (CardAdWidgetLayoutParameters) model;
        // Clearing the drawable first stops an image from an earlier bind from showing while the
        // new one loads.
        getBinding().imageView.setImageDrawable(null);
        getBinding().imageView.setContentDescription(LocalizedStrings.localize(getLocalizationService(), params.accessibilityLabel));
        AppCompatImageView appCompatImageView = getBinding().imageView;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imageView");
        LifecycleCoroutineScope orCreateScope = LifecycleOwnerKt.getLifecycleScope(origin);
        // The load runs in the fragment's lifecycle scope, and its return value is added to the
        // caller's list, so the caller receives it.
        list.add(ViewBindings.loadImageWithDefaults(appCompatImageView, params.imageName, orCreateScope, true, true, null, 48));
        final String route = params.onTapRouteLink;
        // Without a tap route, the widget has no touch listener, so it shows no press feedback and
        // sends no tap analytics.
        if (route != null) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // One GestureTouchListener carries both the press-feedback handler and the tap
            // listener, which sends analytics and then navigates.
            this.setOnTouchListener(new GestureTouchListener(context, new CardAdTouchHandler(this), new CardAdTapListener(this, params, screenName, route, origin)));
        } else {
            // This clears any listener left on this view from a previous bind.
            this.setOnTouchListener(null);
        }
        ComponentContext eventDispatcher = AppComponent.getInstance();
        AnalyticsEvent impression = new AnalyticsEvent("ad_impression");
        LinkedHashMap analyticsExtras = buildAnalyticsExtras(params, screenName);
        // An impression is sent on every bind, so binding the same parameters again counts a
        // second impression.
        ActionDispatcher.dispatch(eventDispatcher, new WidgetEventAnalytics(impression, analyticsExtras));
    }

    @Override
    public final String getAnalyticsKey(SerializableModel model) {
        CardAdWidgetLayoutParameters cardAdWidgetLayoutParameters = (CardAdWidgetLayoutParameters) model;
        Intrinsics.checkNotNullParameter(cardAdWidgetLayoutParameters, "params");
        // The key is the analytics object's key field; a null analytics object throws
        // NullPointerException.
        return cardAdWidgetLayoutParameters.analytics.key;
    }
    @Override
    public final void putAnalyticsExtras(LinkedHashMap linkedHashMap, SerializableModel model) {
        CardAdWidgetLayoutParameters params = (CardAdWidgetLayoutParameters) model;
        Intrinsics.checkNotNullParameter(params, "params");
        // Adds one entry mapping the shared analytics key constant to the analytics value, and
        // LinkedHashMap replaces any earlier value under that key.
        linkedHashMap.put(AnalyticsKeys.get(AnalyticsKey.Companion), params.analytics.value);
    }
}
