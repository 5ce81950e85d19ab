/*
 * Binding for a ComposeView root holding a second ComposeView. getRoot returns rootCompose, the
 * first constructor argument, while firstCompose is the second argument, both stored as passed.
 */
package app.ui.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposeContainerBinding implements ViewBinding {
    @NonNull
    public final ComposeView firstCompose;
    @NonNull
    public final ComposeView rootCompose;

    public ComposeContainerBinding(@NonNull ComposeView rootView, @NonNull ComposeView firstCompose) {
        this.rootCompose = rootView;
        this.firstCompose = firstCompose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootCompose;
    }
}
