/*
 * Holds typed references to the back button, empty-state image, results list and search field of
 * the search_fragment layout. inflate builds the tree and hands its root to bind, which finds each
 * required child by id and returns a binding over all four or throws naming the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.app.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of layout search_fragment, written as the Android build generates it.
 */
public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final TextInputEditText searchField;

  /**
   * Private, so a binding exists only after bind has found every child.
   */
  private SearchFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull ImageView emptyImage, @NonNull RecyclerView resultsList,
      @NonNull TextInputEditText searchField) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emptyImage = emptyImage;
    this.resultsList = resultsList;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here takes a parent; callers without one pass null and false.
   */
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by inflate, since inflate with attaching on returns the
    // parent instead of the layout's root.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names the first missing child;
    // the labelled block returns only when all four are found.
    int id;
    missingId: {
      id = R.id.search_back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.search_empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.search_results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.search_field;
      TextInputEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new SearchFragmentBinding((LinearLayout) rootView, backButton, emptyImage, resultsList,
          searchField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
