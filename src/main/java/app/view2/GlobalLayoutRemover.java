package app.view2;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Global layout listener that removes the first draw listener from the tracked view.
 */
public final class GlobalLayoutRemover implements ViewTreeObserver.OnGlobalLayoutListener {

    public final FirstDrawListener drawListener;

    public final View view;

    public GlobalLayoutRemover(FirstDrawListener drawListener, View view) {
        this.drawListener = drawListener;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        // Runs on the next global layout after the first draw. A draw listener cannot be removed
        // during its own onDraw dispatch.
        this.view.getViewTreeObserver().removeOnDrawListener(this.drawListener);
    }
}
