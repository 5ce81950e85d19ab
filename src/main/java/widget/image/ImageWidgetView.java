/*
 * Card widget that shows one remote image and can navigate when tapped. The constructor inflates
 * the card layout, reads the vertical margin from a dimension resource and prepares a lazily
 * resolved text translator. It also colors the card's border and shadow from the widget card color
 * keys, with a default passed alongside each key. bind chooses the image URL, queues its loading,
 * sets accessibility, and installs or clears the touch listener. getTrackingKey supplies the
 * analytics key.
 */
package widget.image;

import kotlin.jvm.internal.Intrinsics;
import app.lorroren.ColorResolver;
import app.navigation.RouteAwareView;
import app.translation.TextTranslator;
import app.ui.binding.GestureTouchListener;
import app.ui.binding.ViewBindings;
import app.ui.binding.ViewUtils;
import app.ui.viewbinding.MaterialCardImageBinding;
import app.ui.widgets.ApiServiceProvider;
import scopes.LifecycleScopesKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.material.card.MaterialCardView;
import com.allevan.lorroren.color.InterfaceColors;
import com.allevan.lorroren.navigation.route.Route;
import com.allevan.lorroren.widgets.initializer.ImageWidgetParameters;

import di.AppComponent;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import model.SerializableModel;

import scope.ComponentContext;

import strings.LocalizedStrings;

public final class ImageWidgetView extends RouteAwareView {
    public final String widgetCategory;
    public final MaterialCardImageBinding binding;
    public final int verticalMargin;
    public final Lazy localizationService;

    @Override
    public MaterialCardImageBinding getBinding() {
        return binding;
    }

    public ImageWidgetView(Context context) {
        super(context, null, 0);
        this.widgetCategory = "image_widget";
        this.binding = MaterialCardImageBinding.inflate(LayoutInflater.from(context), this);
        // Read once at construction and returned unchanged by getVerticalMargin.
        this.verticalMargin = this.getResources().getDimensionPixelSize(2131100489);
        ComponentContext resolver = AppComponent.current();
        Object[] arguments = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        ApiServiceProvider provider = new ApiServiceProvider(resolver, qualifier, arguments, 1);
        // Lazy, so the translator is resolved only when a bound widget has an accessibility label.
        this.localizationService = LazyKt.lazy(provider);
        MaterialCardView cardView = getBinding().cardView;
        InterfaceColors.ComponentColors widgetColors = InterfaceColors.widget;
        InterfaceColors.ComponentColors.CardColors borderColors = widgetColors.card;
        // Throws NullPointerException here if the widget card colors are missing, before any color
        // is applied.
        borderColors.getClass();
        cardView.setStrokeColor(ColorResolver.resolveColor(AppComponent.current(), borderColors.colorKey("border"), borderColors.defaultBorder));
        MaterialCardView shadowCard = getBinding().cardView;
        Intrinsics.checkNotNullExpressionValue(shadowCard, "cardView");
        InterfaceColors.ComponentColors.CardColors shadowColors = widgetColors.card;
        shadowColors.getClass();
        ViewUtils.setShadowColor(shadowCard, ColorResolver.resolveColor(AppComponent.current(), shadowColors.colorKey("shadow"), shadowColors.defaultShadow));
    }

    private final TextTranslator getLocalizationService() {
        return (TextTranslator) this.localizationService.getValue();
    }

    @Override
    public int getVerticalMargin() {
        return this.verticalMargin;
    }

    @Override
    public String getWidgetCategory() {
        return this.widgetCategory;
    }

    @Override
    public final void bind(SerializableModel serializable, String screenName, Fragment origin, List bindDelayedOperations) {
        ImageWidgetParameters parameters = (ImageWidgetParameters) serializable;
        boolean darkMode = e0_2.j();
        ImageWidgetParameters.Image image = parameters.image;
        String imageUrl;
        // With darkMode set, the dark URL wins and a null one falls back to light. Without it, the
        // light URL is used even when a dark one exists, so a null light URL gives a null URL.
        if (darkMode) {
            imageUrl = image.dark;
            if (imageUrl == null) {
                imageUrl = image.light;
            }
        } else {
            imageUrl = image.light;
        }
        AppCompatImageView imageView = getBinding().imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        // The returned operation is appended to bindDelayedOperations for the caller, and loading
        // uses a scope obtained from the origin fragment.
        bindDelayedOperations.add(ViewBindings.loadImageWithDefaults(imageView, imageUrl, LifecycleScopesKt.getOrCreateScope(origin), false, false, null, 60));
        String accessibilityLabel = parameters.accessibilityLabel;
        if (accessibilityLabel != null) {
            // The label is passed through the translator, and the translated text becomes the
            // image's content description.
            getBinding().imageView.setContentDescription(LocalizedStrings.translate(getLocalizationService(), accessibilityLabel));
        } else {
            // Value 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, so an unlabelled image is hidden
            // from accessibility services.
            getBinding().imageView.setImportantForAccessibility(2);
        }

        Route onTap = parameters.onTap;
        if (onTap != null) {
            View rootView = getBinding().rootView;
            Context viewContext = rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
            ViewTouchHandler touchHandler = new ViewTouchHandler(rootView);
            ImageTapAction tapAction = new ImageTapAction(this, parameters, screenName, onTap, origin);
            // The listener gets both the feedback handler for the root view and the tap action for
            // this binding's route and screen.
            rootView.setOnTouchListener(new GestureTouchListener(viewContext, touchHandler, tapAction));
        } else {
            // Clearing the listener drops any tap action from an earlier bind, so a rebound view
            // without onTap does not navigate.
            this.getBinding().rootView.setOnTouchListener(null);
        }

    }

    @Override
    public final String getTrackingKey(SerializableModel serializableModel) {
        ImageWidgetParameters parameters = (ImageWidgetParameters) serializableModel;
        Intrinsics.checkNotNullParameter(parameters, "params");
        // The tracking key comes from the parameters' analytics block, independent of anything
        // bound.
        return parameters.analytics.key;
    }
}
