/*
 * Holds typed references to the title and subtitle text views of the timeline_event_item layout.
 * inflate builds the tree and passes its root to bind, which looks up subtitle then title and
 * returns a binding or throws naming whichever is missing first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.app.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout timeline_event_item, written as the Android build generates it.
 */
public final class TimelineEventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private TimelineEventItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes give no layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below because inflate with attaching on would return the
    // parent, not the layout's root.
    View root = inflater.inflate(R.layout.timeline_event_item, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineEventItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one being looked up, so the
    // error names the first that is missing.
    int id;
    missingId: {
      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here.
      return new TimelineEventItemBinding((LinearLayout) rootView, subtitle, title);
    }
    // When both children are missing, the message names subtitle, as it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
