/*
 * Binding that pairs a root view of any type with one ComposeView. getRoot returns the root
 * argument, and the ComposeView is kept as a public final field.
 */
package app.ui.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposeViewBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final View rootView;

    public ComposeViewBinding(@NonNull View rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
