/*
 * Gives typed access to the views of the ticket_list_item layout. inflate builds the view tree
 * from the layout, then bind looks up each required child by its id and passes the views to the
 * constructor. If an id is missing, bind throws a NullPointerException naming the first one it did
 * not find, so the layout and this class must agree on every id. The root must be a
 * ConstraintLayout, because bind casts it. Two guidelines and the ticket label must exist, but no
 * field keeps them.
 */
package tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.app.R;
import com.allevan.lorroren.ui.BarcodeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout ticket_list_item, written as the Android build generates it.
 */
public final class TicketListItemBinding implements ViewBinding {
  /**
   * The layout's root, the view that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the child that bind found under the matching id (barcodeValue under
   * barcode_value), so none is null once the binding exists.
   */
  @NonNull
  public final MaterialTextView barcodeValue;

  @NonNull
  public final MaterialCardView barcodeCard;

  @NonNull
  public final MaterialTextView headerSecondLine;

  @NonNull
  public final MaterialTextView header;

  @NonNull
  public final MaterialTextView ticketTitle;

  @NonNull
  public final LinearLayout headerBox;

  @NonNull
  public final MaterialCardView ticketCard;

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final MaterialCardView extraCard;

  @NonNull
  public final MaterialTextView extraContent;

  /**
   * Takes views that have already been found; callers normally go through bind, which checks first
   * that each one exists.
   */
  public TicketListItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView barcodeValue, @NonNull MaterialCardView barcodeCard, @NonNull MaterialTextView headerSecondLine, @NonNull MaterialTextView header, @NonNull MaterialTextView ticketTitle, @NonNull LinearLayout headerBox, @NonNull MaterialCardView ticketCard, @NonNull BarcodeView barcodeView, @NonNull MaterialCardView extraCard, @NonNull MaterialTextView extraContent) {
    this.rootView = rootView;
    this.barcodeValue = barcodeValue;
    this.barcodeCard = barcodeCard;
    this.headerSecondLine = headerSecondLine;
    this.header = header;
    this.ticketTitle = ticketTitle;
    this.headerBox = headerBox;
    this.ticketCard = ticketCard;
    this.barcodeView = barcodeView;
    this.extraCard = extraCard;
    this.extraContent = extraContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false, so the parent's LayoutParams still apply but the
    // root itself comes back; when asked, it is attached by hand just below.
    View root = inflater.inflate(R.layout.ticket_list_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one being looked up, so the
    // error names the first that is missing.
    int id;
    // A labelled block: any missing view breaks out of it to the error below, and only finding all
    // of them reaches the return.
    missingId: {
      id = R.id.barcode_value;
      // If the view under an id has a different type, the assignment's cast throws a
      // ClassCastException, not the missing-view error.
      MaterialTextView barcodeValue = ViewBindings.findChildViewById(rootView, id);
      if (barcodeValue == null) {
        break missingId;
      }

      id = R.id.barcode_card;
      MaterialCardView barcodeCard = ViewBindings.findChildViewById(rootView, id);
      if (barcodeCard == null) {
        break missingId;
      }

      id = R.id.header_second_line;
      MaterialTextView headerSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (headerSecondLine == null) {
        break missingId;
      }

      id = R.id.header;
      MaterialTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ticket_title;
      MaterialTextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      id = R.id.header_box;
      LinearLayout headerBox = ViewBindings.findChildViewById(rootView, id);
      if (headerBox == null) {
        break missingId;
      }

      id = R.id.ticket_card;
      MaterialCardView ticketCard = ViewBindings.findChildViewById(rootView, id);
      if (ticketCard == null) {
        break missingId;
      }

      id = R.id.barcode_view;
      BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.extra_card;
      MaterialCardView extraCard = ViewBindings.findChildViewById(rootView, id);
      if (extraCard == null) {
        break missingId;
      }

      id = R.id.extra_content;
      MaterialTextView extraContent = ViewBindings.findChildViewById(rootView, id);
      if (extraContent == null) {
        break missingId;
      }

      // The two guidelines and the ticket label are checked for presence only; after the check no
      // field keeps them.
      id = R.id.ticket_start_guideline;
      Guideline ticketStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ticketStartGuideline == null) {
        break missingId;
      }

      id = R.id.ticket_label;
      MaterialTextView ticketLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketLabel == null) {
        break missingId;
      }

      id = R.id.ticket_end_guideline;
      Guideline ticketEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ticketEndGuideline == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws a ClassCastException.
      return new TicketListItemBinding((ConstraintLayout) rootView, barcodeValue, barcodeCard, headerSecondLine, header, ticketTitle, headerBox, ticketCard, barcodeView, extraCard, extraContent);
    }
    // getResourceName gives the id's full name in package:id/entry form, so the message says
    // exactly which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
