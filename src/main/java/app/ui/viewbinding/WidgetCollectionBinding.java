/*
 * Binding for widget_collection_layout: a FrameLayout root with a shadow image (content_shadow)
 * and a WidgetCollectionView (widget_collection). inflate builds the tree with parent's layout
 * params but does not attach it. If the result for either id is null, it throws
 * NullPointerException naming that resource, content_shadow first. The shadow ImageView is stored
 * in both imageView and emptyState.
 */
package app.ui.viewbinding;

import com.allevan.lorroren.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

public final class WidgetCollectionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ImageView imageView;
    // the cell reads the shadow image as its empty state
    @NonNull
    public final ImageView emptyState;
    @NonNull
    public final WidgetCollectionView widgetCollection;

    public WidgetCollectionBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull ImageView imageView,
            @NonNull WidgetCollectionView widgetCollection
    ) {
        this.rootFrame = rootFrame;
        this.imageView = imageView;
        this.emptyState = imageView;
        this.widgetCollection = widgetCollection;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }

    @NonNull
    public static WidgetCollectionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false: parent only supplies layout params, so the caller must add the
        // returned root to a container itself.
        View rootView = inflater.inflate(R.layout.widget_collection_layout, parent, false);

        int id;
        missingId:
        {
            id = R.id.content_shadow;
            ImageView contentShadow = (ImageView) B0.G_2.y(rootView, id);
            if (contentShadow == null) {
                break missingId;
            }

            id = R.id.widget_collection;
            WidgetCollectionView widgetCollection = (WidgetCollectionView) B0.G_2.y(rootView, id);
            if (widgetCollection == null) {
                break missingId;
            }

            // The cast assumes a FrameLayout root; another root type throws ClassCastException
            // here.
            return new WidgetCollectionBinding((FrameLayout) rootView, contentShadow, widgetCollection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
