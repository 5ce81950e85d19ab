/*
 * Configures the map screen's search button from the fragment's layout data as a coroutine body
 * that never suspends, so invokeSuspend finishes in one pass and returns Unit. invoke goes through
 * create, which makes a fresh instance tied to the same fragment, and then runs it. Without a
 * search section in the data the button is left as it is.
 */
package geomap.ui;

import di.AppComponent;
import scope.ComponentContext;
import app.lorroren.ColorResolver;
import app.localization.LocalizedStrings;
import app.mapscreen.MapScreenBinding;
import app.theme.AppTheme;
import app.ui.binding.ViewUtils;

import android.content.res.ColorStateList;

import com.google.android.material.button.MaterialButton;
import com.allevan.lorroren.color.ColorNode;
import com.allevan.maps.geomap.GeoMapLayoutData;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

import ui2.ViewExtensionsKt;

/**
 * Sets up the search button's content description, colors and click behavior.
 *
 * When the layout data has search settings:
 * - Sets the content description
 * - Applies theme colors for background, icon, and shadow
 * - Sets up a debounced click handler
 * - Makes the button visible
 */
@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment$setupSearchButton$1", f = "GeoMapFragment.kt", l = {}, m = "invokeSuspend")
public final class SearchButtonSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GeoMapFragment fragment;

    public SearchButtonSetup(GeoMapFragment fragment, Continuation<? super SearchButtonSetup> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope passed in is ignored by create; each run starts a new instance with Unit as
        // its input.
        return ((SearchButtonSetup) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SearchButtonSetup(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; when reached from invoke it is always Unit.
        ResultKt.throwOnFailure(obj);
        KProperty<Object>[] delegatedProperties = GeoMapFragment.delegatedProperties;
        GeoMapFragment fragment = this.fragment;
        GeoMapLayoutData.Search search = ((GeoMapLayoutData) fragment.getData2()).search;
        // A null search section skips all button setup, including making the button visible.
        if (search != null) {
            ColorNode colorNode = AppTheme.instance.colors;
            MapScreenBinding viewBinding = fragment.getViewBinding();
            String str = LocalizedStrings.localize(fragment.getStrings(), "event.schedule.search_icon.accessibility_label");
            // The search role is given to the binding's resetButton view.
            MaterialButton materialButton = viewBinding.resetButton;
            materialButton.setContentDescription(str);
            colorNode.getClass();
            ComponentContext dependencies = AppComponent.getDependencies();
            ArrayList buildPath = colorNode.buildPath("background");
            ColorNode.Companion.getClass();
            // Each color is resolved through the theme node's path with a leaf name, with the
            // default palette's value (primary background here, primary icon and secondary shadow
            // below) passed as the fallback.
            materialButton.setBackgroundTintList(ColorStateList.valueOf(ColorResolver.resolveColor(dependencies, buildPath, ColorNode.Companion.defaultColors().background.primary)));
            ComponentContext dependencies2 = AppComponent.getDependencies();
            ArrayList buildPath2 = colorNode.buildPath("icon");
            materialButton.setIconTint(ColorStateList.valueOf(ColorResolver.resolveColor(dependencies2, buildPath2, ColorNode.Companion.defaultColors().icon.primary)));
            ViewUtils.setShadowColor(materialButton, ColorResolver.resolveColor(AppComponent.getDependencies(), colorNode.buildPath("shadow"), ColorNode.Companion.defaultColors().shadow.secondary));
            // Taps go to ClickHandler kind 0, given the fragment and the search settings, through
            // a debounced listener with an interval of 1000.
            ViewExtensionsKt.setDebouncedOnClickListener(materialButton, 1000, new ClickHandler(0, fragment, search));
            // 0 is View.VISIBLE; it is set last so the button shows only once it is fully
            // configured.
            materialButton.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
