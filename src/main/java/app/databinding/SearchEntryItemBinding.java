/*
 * Holds typed references to the card, image, title and subtitle views of the search_entry_item
 * layout, all found once when the binding is made. inflate builds the view tree and passes its
 * root to bind. bind looks each required child up by id and either returns a binding over all of
 * them or throws naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout search_entry_item, written as the Android build generates it.
 */
public final class SearchEntryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCardView searchItemCard;

  @NonNull
  public final AppCompatImageView searchItemImage;

  @NonNull
  public final MaterialTextView searchItemSubtitle;

  @NonNull
  public final MaterialTextView searchItemTitle;

  public SearchEntryItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView searchItemCard, @NonNull AppCompatImageView searchItemImage, @NonNull MaterialTextView searchItemSubtitle, @NonNull MaterialTextView searchItemTitle) {
    this.rootView = rootView;
    this.searchItemCard = searchItemCard;
    this.searchItemImage = searchItemImage;
    this.searchItemSubtitle = searchItemSubtitle;
    this.searchItemTitle = searchItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEntryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only so the root gets layout params suited to it. Attaching stays false
    // here because inflate would otherwise return the parent, not the layout's root that bind
    // needs.
    View root = inflater.inflate(R.layout.search_entry_item, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEntryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one being looked up, so the
    // error names the first that is missing.
    int id;
    missingId: {
      id = R.id.search_item_card;
      MaterialCardView searchItemCard = ViewBindings.findChildViewById(rootView, id);
      if (searchItemCard == null) {
        break missingId;
      }

      id = R.id.search_item_image;
      AppCompatImageView searchItemImage = ViewBindings.findChildViewById(rootView, id);
      if (searchItemImage == null) {
        break missingId;
      }

      id = R.id.search_item_subtitle;
      MaterialTextView searchItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (searchItemSubtitle == null) {
        break missingId;
      }

      id = R.id.search_item_title;
      MaterialTextView searchItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; another root type throws
      // ClassCastException even after all four children were found.
      return new SearchEntryItemBinding((FrameLayout) rootView, searchItemCard, searchItemImage, searchItemSubtitle, searchItemTitle);
    }
    // Reached only through a break, so id is the first missing child's id, turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
