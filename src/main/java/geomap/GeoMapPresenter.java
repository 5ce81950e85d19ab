package geomap;

import androidx.lifecycle.ViewModel;

import app.region.RegionRouter;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.allevan.lorroren.filtering.FilteringHandler;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.HashMap;
import java.util.LinkedHashMap;

import android.graphics.Bitmap;

import com.google.android.gms.internal.measurement.e0_2;

import di.AppComponent;

import features.FeatureResolver;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import registry.FactoryDefinition;

import location.LocationSource;

import mapdata.MapDataRepository;

/**
 * Holds map state: zoom, a lazily created pins value and a key-ordered pin map.
 */
public final class GeoMapPresenter extends ViewModel {
    public final RegionRouter regionRouter;
    public final LocationSource locationSource;
    public final MapDataRepository mapDataRepository;
    public final FilteringHandler filteringHandler;
    public final MutableStateFlow zoomState;
    public final Lazy pinsState;
    public final LinkedHashMap pinsByKey;
    /** The markers' pin bitmaps drawn so far, by shape, colours, glyph and resolution. */
    public final HashMap<PinIconKey, Bitmap> pinCache = new HashMap<>();

    public GeoMapPresenter(RegionRouter regionRouter, LocationSource locationSource, MapDataRepository mapDataRepository, FilteringHandler filteringHandler) {
        this.regionRouter = regionRouter;
        this.locationSource = locationSource;
        this.mapDataRepository = mapDataRepository;
        this.filteringHandler = filteringHandler;
        // Zoom starts at 0.0 until something updates zoomState.
        this.zoomState = StateFlowKt.MutableStateFlow(Float.valueOf(0.0f));
        SwitchSupplier switchSupplier = new SwitchSupplier(0);
        // Kind 0 yields a random long, drawn only when pinsState is first read.
        this.pinsState = LazyKt.lazy(switchSupplier);
        // LinkedHashMap keeps insertion order when pins are iterated.
        this.pinsByKey = new LinkedHashMap();
    }

    /** The region router, under the name the my-location button's location watch reads it by. */
    public final RegionRouter getRepository() {
        return regionRouter;
    }

    /**
     * The app's feature resolver, through which a tapped pin's location detail becomes the screen
     * shown over the map.
     */
    public final FeatureResolver getPreferences() {
        return (FeatureResolver) e0_2.g(AppComponent.get().resolve(Reflection.getOrCreateKotlinClass(FeatureResolver.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
    }
}
