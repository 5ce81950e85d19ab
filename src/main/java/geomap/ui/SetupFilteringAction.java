/*
 * Shows and sets up the filtering bar only when the fragment's layout data has a filtering entry;
 * otherwise the bar is left as the layout inflated it. The setup call receives the filtering-bar
 * entry of the map theme, the current filtering theme's bar, the flag true, and a scope from
 * MiscHelpers.getOrCreateScope.
 */
package geomap.ui;

import app.filtering.FilteringTheme;
import app.utils.MiscHelpers;
import app.theme.GeoMapTheme;

import com.allevan.lorroren.filtering.filteringbar.ui.FilteringBar;
import com.allevan.maps.geomap.GeoMapLayoutData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine used to setup the filtering bar.
 */

@DebugMetadata(
        c = "com.allevan.maps.geomap.ui.GeoMapFragment$setupFiltering$1",
        f = "GeoMapFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SetupFilteringAction extends SuspendLambda implements Function2 {

    public final GeoMapFragment fragment;


    public SetupFilteringAction(GeoMapFragment fragment, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetupFilteringAction) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (Continuation) (new SetupFilteringAction(this.fragment, continuation));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        KProperty<Object>[] properties = GeoMapFragment.delegatedProperties;
        GeoMapFragment fragment = this.fragment;

        // With no filtering entry, neither the visibility change nor the setup call is made.
        if (((GeoMapLayoutData) fragment.getLayoutData()).filtering != null) {
            FilteringBar filteringBar = fragment.getViewBinding().filteringBar;
            // Throws if the binding has no filtering bar.
            Intrinsics.checkNotNull(filteringBar);
            // 0 is View.VISIBLE.
            filteringBar.setVisibility(0);
            filteringBar.setup(GeoMapTheme.map.filteringBar, FilteringTheme.current.bar, true, MiscHelpers.getOrCreateScope(fragment.H()));
        }

        return Unit.INSTANCE;
    }
}
