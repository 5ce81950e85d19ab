package app.mapscreen;

import app.ui.viewbinding.LinearLayoutBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.allevan.lorroren.filtering.filteringbar.ui.FilteringBar;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateCloseButton;

import viewbinding.ViewBinding;

/**
 * Typed view references for the map screen layout; getRoot returns the ConstraintLayout root.
 */
public final class MapScreenBinding implements ViewBinding {
    public final MaterialButton applyButton;
    public final NavigateBackButton backButton;
    public final NavigateCloseButton closeButton;
    public final FilteringBar filteringBar;
    public final LinearLayoutBinding header;
    public final MapView mapView;
    public final MaterialButton resetButton;
    public final ConstraintLayout rootView;

    /**
     * Fields are set exactly as passed; no view here is looked up or checked for null.
     */
    public MapScreenBinding(ConstraintLayout rootView, LinearLayoutBinding header, FilteringBar filteringBar, MapView mapView, MaterialButton applyButton, NavigateBackButton backButton, NavigateCloseButton closeButton, MaterialButton resetButton) {
        this.rootView = rootView;
        this.header = header;
        this.filteringBar = filteringBar;
        this.mapView = mapView;
        this.applyButton = applyButton;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.resetButton = resetButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
