package geomap;

import androidx.lifecycle.ViewModel;

import app.region.RegionRouter;

import base.LazyValue;

import com.allevan.lorroren.filtering.FilteringHandler;

import flows.EventStoreRef;
import flows.StateFlowFactory;

import java.util.LinkedHashMap;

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
    public final EventStoreRef zoomState;
    public final LazyValue pinsState;
    public final LinkedHashMap pinsByKey;

    public GeoMapPresenter(RegionRouter regionRouter, LocationSource locationSource, MapDataRepository mapDataRepository, FilteringHandler filteringHandler) {
        this.regionRouter = regionRouter;
        this.locationSource = locationSource;
        this.mapDataRepository = mapDataRepository;
        this.filteringHandler = filteringHandler;
        // Zoom starts at 0.0 until something updates zoomState.
        this.zoomState = StateFlowFactory.create(Float.valueOf(0.0f));
        SwitchSupplier switchSupplier = new SwitchSupplier(0);
        // Kind 0 yields a random long, drawn only when pinsState is first read.
        this.pinsState = new LazyValue(switchSupplier);
        // LinkedHashMap keeps insertion order when pins are iterated.
        this.pinsByKey = new LinkedHashMap();
    }
}
