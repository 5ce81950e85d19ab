/*
 * Wraps the schedule_item_detail layout, a LinearLayout root with six required children: three
 * TextViews for title, subtitle and description, a ProgressBar loader, a ScheduleItemView and a
 * WidgetCollectionView. The inflate overloads inflate the layout without attaching it, add it to
 * the parent only on request, and pass it to bind. bind looks the six children up by id in a fixed
 * order and either builds the binding from them or throws, naming the first id that was not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.lorroren.R;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;
import scheduleitem.ScheduleItemView;

/**
 * View binding of layout schedule_item_detail, written as the Android build generates it.
 */
public final class ScheduleItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailDescription;

  @NonNull
  public final ProgressBar detailLoader;

  /**
   * Whatever view bind finds under detail_schedule_item_view is taken as this type.
   */
  @NonNull
  public final ScheduleItemView detailScheduleItemView;

  @NonNull
  public final TextView detailSubtitle;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final WidgetCollectionView detailWidgetCollection;

  private ScheduleItemDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView detailDescription,
      @NonNull ProgressBar detailLoader, @NonNull ScheduleItemView detailScheduleItemView,
      @NonNull TextView detailSubtitle, @NonNull TextView detailTitle,
      @NonNull WidgetCollectionView detailWidgetCollection) {
    this.rootView = rootView;
    this.detailDescription = detailDescription;
    this.detailLoader = detailLoader;
    this.detailScheduleItemView = detailScheduleItemView;
    this.detailSubtitle = detailSubtitle;
    this.detailTitle = detailTitle;
    this.detailWidgetCollection = detailWidgetCollection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent sizes the root's layout params without adding it, and
    // the add happens below only when asked.
    View root = inflater.inflate(R.layout.schedule_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, and any null breaks out of this block to the error
    // below. For example, if the root lacks detail_subtitle, id still holds R.id.detail_subtitle
    // at the break, so the message names it even when later ids are missing too.
    missingId: {
      id = R.id.detail_description;
      TextView detailDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailDescription == null) {
        break missingId;
      }

      id = R.id.detail_loader;
      ProgressBar detailLoader = ViewBindings.findChildViewById(rootView, id);
      if (detailLoader == null) {
        break missingId;
      }

      id = R.id.detail_schedule_item_view;
      ScheduleItemView detailScheduleItemView = ViewBindings.findChildViewById(rootView, id);
      if (detailScheduleItemView == null) {
        break missingId;
      }

      id = R.id.detail_subtitle;
      TextView detailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (detailSubtitle == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.detail_widget_collection;
      WidgetCollectionView detailWidgetCollection = ViewBindings.findChildViewById(rootView, id);
      if (detailWidgetCollection == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, and the cast throws if the root is not a
      // LinearLayout.
      return new ScheduleItemDetailBinding((LinearLayout) rootView, detailDescription, detailLoader,
          detailScheduleItemView, detailSubtitle, detailTitle, detailWidgetCollection);
    }
    // Runs only after a break, and getResourceName turns the numeric id into its package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
