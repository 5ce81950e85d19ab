package ui2;

/**
 * Shared visibility flag, which starts as false, and the watcher that keeps it in step with the
 * window.
 */
public final class KeyboardState {

    public boolean keyboardVisible;

    public KeyboardVisibilityWatcher watcher;

    // the watcher as Kotlin callers read and set it (layoutListener)
    public KeyboardVisibilityWatcher getLayoutListener() {
        return watcher;
    }

    public void setLayoutListener(KeyboardVisibilityWatcher watcher) {
        this.watcher = watcher;
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardHidden();

        void onKeyboardShown();
    }
}
