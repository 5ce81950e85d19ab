/*
 * Inflates fragment_badges and holds typed references to its background image and header, each
 * found once by id at bind time. Both inflate overloads end in bind, which throws a
 * NullPointerException naming the first view it cannot find.
 */
package app.badgebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.app.R;

/**
 * View binding of layout fragment_badges, written as the Android build generates it.
 */
public final class FragmentBadgesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout header;

  private FragmentBadgesBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root, @NonNull ImageView backgroundImage, @NonNull LinearLayout header) {
    this.rootView = rootView;
    this.root = root;
    this.backgroundImage = backgroundImage;
    this.header = header;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root comes back detached, and its layout_ attributes
    // are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached and then added by hand, so bind gets the layout's own root rather
    // than the parent that inflating with attachment would return.
    View root = inflater.inflate(R.layout.fragment_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one being looked up, so the
    // error names the first that is missing.
    int id;
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the same view backs both the root field and getRoot.
      FrameLayout root = (FrameLayout) rootView;
      return new FragmentBadgesBinding((FrameLayout) rootView, root, backgroundImage, header);
    }
    // getResourceName turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
