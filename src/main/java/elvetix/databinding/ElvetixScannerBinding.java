/*
 * Binds the elvetix_scanner layout: a FrameLayout root holding the scanner view, its frame, and an
 * error square with its text. inflate creates the view unattached and passes it to bind. bind
 * finds the four children in a fixed order and either builds the binding or throws, naming the
 * first child it could not find, so a binding always holds all four views.
 */
package elvetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.app.R;
import com.budiyev.android.codescanner.CodeScannerView;

/**
 * View binding of layout elvetix_scanner, written as the Android build generates it.
 */
public final class ElvetixScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View errorSquare;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final View scannerFrame;

  @NonNull
  public final CodeScannerView scannerView;

  private ElvetixScannerBinding(@NonNull FrameLayout rootView, @NonNull View errorSquare, @NonNull TextView errorTv,
      @NonNull View scannerFrame, @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.errorSquare = errorSquare;
    this.errorTv = errorTv;
    this.scannerFrame = scannerFrame;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElvetixScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.elvetix_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElvetixScannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one being looked up, so the
    // error names the first that is missing.
    int id;
    // Any break out of this labelled block skips the return and reaches the error below with id
    // still set to the missing view; if error_tv and scanner_view are both absent, the message
    // names error_tv because the search stops there.
    missingId: {
      id = R.id.error_square;
      View errorSquare = ViewBindings.findChildViewById(rootView, id);
      if (errorSquare == null) {
        break missingId;
      }

      id = R.id.error_tv;
      // The lookup's generic result is assigned to TextView, so a view of another type under this
      // id throws ClassCastException here, not the missing-view error.
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.scanner_frame;
      View scannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (scannerFrame == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ElvetixScannerBinding((FrameLayout) rootView, errorSquare, errorTv, scannerFrame, scannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
