/*
 * Listens for global layout passes on a window and keeps keyboardState.keyboardVisible in step
 * with whether the IME is shown. On each pass it reads the root window insets of the decor view.
 * Only when the result differs from the stored flag does it update the flag and call the
 * listener's shown or hidden method, so repeated layouts with no change notify nothing.
 */
package ui2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;

public final class KeyboardVisibilityWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Window window;

    public final KeyboardState keyboardState;

    public final KeyboardState.OnKeyboardVisibilityListener listener;

    public KeyboardVisibilityWatcher(Window window, KeyboardState keyboardState, KeyboardState.OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        this.window = window;
        this.keyboardState = keyboardState;
        this.listener = onKeyboardVisibilityListener;
    }

    @Override
    public final void onGlobalLayout() {
        boolean imeVisible;
        Window window = this.window;
        // Each captured value is checked for null, and a null throws before any inset is read.
        Intrinsics.checkNotNullParameter(window, "$window");
        KeyboardState keyboardState = this.keyboardState;
        Intrinsics.checkNotNullParameter(keyboardState, "this$0");
        KeyboardState.OnKeyboardVisibilityListener onKeyboardVisibilityListener = this.listener;
        Intrinsics.checkNotNullParameter(onKeyboardVisibilityListener, "$listener");
        View decorView = window.getDecorView();
        // Touches ViewCompat so its static state is initialised
        // Missing insets, such as before the view is attached, count as the keyboard being hidden.
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decorView);
        if (insets != null) {
            // 8 is the IME (keyboard) insets type
            imeVisible = insets.isVisible(8);
        } else {
            imeVisible = false;
        }
        // The keyboard state is shared and holds the last reported visibility. For example, ten
        // layout passes while the keyboard stays open produce a single onKeyboardShown call.
        if (keyboardState.keyboardVisible != imeVisible) {
            // The flag is updated before the callback runs, so a layout triggered from inside the
            // callback sees the new state and does not report the change again.
            keyboardState.keyboardVisible = imeVisible;
            if (imeVisible) {
                onKeyboardVisibilityListener.onKeyboardShown();
            } else {
                onKeyboardVisibilityListener.onKeyboardHidden();
            }
        }
    }
}
