/*
 * Binds the views of the map screen layout into one object. inflate creates the view tree and
 * optionally attaches it, then bind looks up each required child by id and fails fast if any is
 * absent. The header gets its own nested binding, built from the header view and the swipe
 * indicator found inside it. Every other view is looked up directly under the root.
 */
package app.mapscreen;

import app.ui.viewbinding.LinearLayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.allevan.lorroren.filtering.filteringbar.ui.FilteringBar;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateCloseButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevan.maps.R;

public final class MapScreenBinding implements ViewBinding {
    public final MaterialButton applyButton;
    public final NavigateBackButton backButton;
    public final NavigateCloseButton closeButton;
    public final FilteringBar filteringBar;
    /**
     * Nested binding for the header; the swipe indicator is reached through it rather than through
     * a field of this class.
     */
    public final LinearLayoutBinding header;
    public final MapView mapView;
    public final MaterialButton resetButton;
    public final MaterialButton myCurrentLocationButton;
    /**
     * Returned by getRoot. bind obtains it by casting the view it was given, so the layout's root
     * must be a ConstraintLayout or bind throws ClassCastException.
     */
    public final ConstraintLayout rootView;

    public MapScreenBinding(ConstraintLayout rootView, LinearLayoutBinding header, FilteringBar filteringBar, MapView mapView, MaterialButton applyButton, NavigateBackButton backButton, NavigateCloseButton closeButton, MaterialButton resetButton, MaterialButton myCurrentLocationButton) {
        this.rootView = rootView;
        this.header = header;
        this.filteringBar = filteringBar;
        this.mapView = mapView;
        this.applyButton = applyButton;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.resetButton = resetButton;
        this.myCurrentLocationButton = myCurrentLocationButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching and then adds the view itself if asked. parent must therefore be
     * non-null when attachToParent is true, or addView fails.
     */
    public static MapScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.map_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The layout's views by id; the header (the bottom sheet) binds as a LinearLayoutBinding, the
     * sheet itself its content and its swipe indicator its image.
     */
    public static MapScreenBinding bind(View rootView) {
        // id is set before each lookup, so a break out of the block leaves it holding the id of
        // the first view that was not found, for use in the error message.
        int id;
        missingId: {
            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.swipe_indicator;
            // Searched under the header rather than under the root, so the indicator must sit
            // inside the header view.
            ImageView swipeIndicator = ViewBindings.findChildViewById(header, id);
            if (swipeIndicator == null) {
                break missingId;
            }
            id = R.id.filtering_bar;
            FilteringBar filteringBar = ViewBindings.findChildViewById(rootView, id);
            if (filteringBar == null) {
                break missingId;
            }
            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }
            id = R.id.apply_button;
            MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }
            id = R.id.back_button;
            NavigateBackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            NavigateCloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.reset_button;
            MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }
            id = R.id.my_current_location_button;
            MaterialButton myCurrentLocationButton = ViewBindings.findChildViewById(rootView, id);
            if (myCurrentLocationButton == null) {
                break missingId;
            }
            // Reached only after all nine lookups succeed, so every field of the new binding is
            // non-null.
            return new MapScreenBinding((ConstraintLayout) rootView, new LinearLayoutBinding(header, header, swipeIndicator), filteringBar, mapView, applyButton, backButton, closeButton, resetButton, myCurrentLocationButton);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the exact layout entry that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
