/*
 * Binds the option_check layout, whose checkbox and title inflate adds straight into the given
 * parent, so the parent itself becomes the root. bind finds both children by id and builds the
 * binding, throwing if either is absent.
 */
package app.ui.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allevan.lorroren.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout option_check, written as the Android build generates it.
 */
public final class OptionCheckBinding implements ViewBinding {
  /**
   * After inflate this is the parent; after a direct bind, the view passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final MaterialTextView optionTitle;

  public OptionCheckBinding(@NonNull View rootView, @NonNull CheckBox checkbox, @NonNull MaterialTextView optionTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionCheckBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // NonNull is not enforced at run time, so this check gives a null parent a clear "parent"
    // message before the layout is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // bind then searches the parent's children, so it matches the first view with each id among
    // everything already in parent, not just this layout.
    inflater.inflate(R.layout.option_check, parent);
    return bind(parent);
  }

  @NonNull
  public static OptionCheckBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one being looked up, so the
    // error names the first that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.option_title;
      MaterialTextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      return new OptionCheckBinding(rootView, checkbox, optionTitle);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
