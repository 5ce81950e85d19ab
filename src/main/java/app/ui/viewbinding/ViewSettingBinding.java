/*
 * Binds the view_setting layout, whose title and subtitle inflate adds straight into the given
 * parent. bind finds both by id, title first, and builds the binding, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.viewbinding;

import com.allevan.lorroren.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

/**
 * The binding AGP generates for layout view_setting (a merge layout, added to its parent).
 */
public final class ViewSettingBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final MaterialTextView title;
    @NonNull
    public final MaterialTextView subtitle;

    private ViewSettingBinding(@NonNull View rootView, @NonNull MaterialTextView title, @NonNull MaterialTextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSettingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout attaches to parent, so parent is the root and the view bind searches.
        inflater.inflate(R.layout.view_setting, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewSettingBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves the block with id still set to the failed lookup, skipping the
        // constructor.
        missingId:
        {
            id = R.id.settingTitle;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // For example, a title present but no subtitle leaves id at settingSubtitle, so that
            // is the name in the message.
            id = R.id.settingSubtitle;
            MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            return new ViewSettingBinding(rootView, title, subtitle);
        }
        // getResourceName gives the readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
