/*
 * Binds the detail_header layout, whose root AppCompatImageView is also its only bound view.
 * inflate builds the layout and passes it to bind. bind checks for null and wraps the same view as
 * both rootView and detailHeaderView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.lorroren.R;

/**
 * View binding of layout detail_header, written as the Android build generates it.
 */
public final class DetailHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView detailHeaderView;

  /**
   * Private, so instances come only from bind.
   */
  private DetailHeaderBinding(@NonNull AppCompatImageView rootView, @NonNull AppCompatImageView detailHeaderView) {
    this.rootView = rootView;
    this.detailHeaderView = detailHeaderView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach. A true attachToParent adds the root to parent on the
    // next lines, and parent must then be non-null.
    View root = inflater.inflate(R.layout.detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is made; a root of another type fails this cast with ClassCastException.
    AppCompatImageView detailHeaderView = (AppCompatImageView) rootView;

    return new DetailHeaderBinding((AppCompatImageView) rootView, detailHeaderView);
  }
}
