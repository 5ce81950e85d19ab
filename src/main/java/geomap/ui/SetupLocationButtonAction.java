/*
 * Configures the my-location button from the layout data. The button is shown or removed according
 * to showMyLocation. Only when it is shown does it get a localized accessibility label, theme
 * colors for background, icon and shadow, and a debounced click listener built from
 * FragmentClickAction with kind 1. Each color is looked up under its own path in the theme's
 * myLocationButton node, with a default palette color as fallback.
 */
package geomap.ui;

import android.content.res.ColorStateList;
import android.view.View;

import di.AppComponent;
import scope.ComponentContext;
import app.lorroren.ColorResolver;
import app.mapscreen.MapScreenBinding;
import app.session.FragmentClickAction;
import localization.LocalizedStrings;
import app.theme.GeoMapTheme;
import app.ui.binding.ViewUtils;
import ui2.ViewExtensionsKt;
import com.allevan.lorroren.color.ColorNode;
import com.google.android.material.button.MaterialButton;
import com.allevan.maps.geomap.GeoMapLayoutData;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine used to setup the location button.
 */

@DebugMetadata(
        c = "com.allevan.maps.geomap.ui.GeoMapFragment$setupMyCurrentLocationButton$1",
        f = "GeoMapFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SetupLocationButtonAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GeoMapFragment fragment;


    public SetupLocationButtonAction(GeoMapFragment fragment, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetupLocationButtonAction) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (Continuation) (new SetupLocationButtonAction(this.fragment, continuation));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GeoMapFragment fragment = this.fragment;
        View locationButton = fragment.getViewBinding().myCurrentLocationButton;
        Intrinsics.checkNotNullExpressionValue(locationButton, "myCurrentLocationButton");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no space in the layout.
        locationButton.setVisibility(((GeoMapLayoutData) fragment.getLayoutData()).showMyLocation ? 0 : 8);

        // A hidden button is left unstyled and gets no click listener here.
        if (((GeoMapLayoutData) fragment.getLayoutData()).showMyLocation) {
            ColorNode colorNode = GeoMapTheme.map.myLocationButton;
            MapScreenBinding binding = fragment.getViewBinding();
            // The text for screen readers comes from the fragment's localized strings, looked up
            // by key.
            String label = LocalizedStrings.getString(fragment.getStrings(), "maps.geo_map.my_location.accessibility_label");
            MaterialButton button = binding.myCurrentLocationButton;
            button.setContentDescription(label);
            colorNode.getClass();
            ComponentContext container = AppComponent.container();
            ArrayList list = colorNode.buildPath("background");
            ColorNode.Companion companion = ColorNode.Companion;
            companion.getClass();

            // Fallbacks differ per part: the background uses the secondary base, the icon the
            // primary base, and the shadow the neutral shade of the default colors; one local
            // holds each in turn.
            int color = ColorResolver.resolveColor(container, list, ColorNode.Companion.defaultColors().secondary.base);
            button.setBackgroundTintList(ColorStateList.valueOf(color));
            color = ColorResolver.resolveColor(AppComponent.container(), colorNode.buildPath("icon"), ColorNode.Companion.defaultColors().primary.base);
            button.setIconTint(ColorStateList.valueOf(color));
            color = ColorResolver.resolveColor(AppComponent.container(), colorNode.buildPath("shadow"), ColorNode.Companion.defaultColors().neutral.shade);
            ViewUtils.setShadowColor(button, color);
            // The value 1000 is the debounce passed along with the listener.
            ViewExtensionsKt.setDebouncedOnClickListener(button, 1000, new FragmentClickAction(fragment, 1));
        }

        return Unit.INSTANCE;
    }
}
