/*
 * Binds the card layout's views to typed fields. inflate builds the layout and passes its root to
 * bind, which looks up each required child by id and either returns a binding holding them or
 * throws naming the missing id. The root itself is the card view, so rootView and cardView hold
 * the same object.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout card, written as the Android build generates it.
 */
public final class CardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View backgroundView;

  private CardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToParent false so that parent only supplies its layout
    // params. The view is added by hand only when asked, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one being looked up, so the
    // error names the first that is missing.
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The card view is the root cast, not a looked-up child, so a root that is not a
      // MaterialCardView makes bind throw ClassCastException instead of the missing-view error.
      MaterialCardView cardView = (MaterialCardView) rootView;
      return new CardBinding((MaterialCardView) rootView, cardView, backgroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
