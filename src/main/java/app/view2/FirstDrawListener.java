package app.view2;

import I9.DeferredViewAction;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

/**
 * This is a listener used to make sure for the first draw pass of a view. In case of subsequent OnDraw pass for this view, then the callback action is
 * never called.
 */
public final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {

    public final AtomicReference<View> viewRef;


    @SuppressLint("ThreadPoolCreation")
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable action;

    public FirstDrawListener(View view, DeferredViewAction action) {
        this.viewRef = new AtomicReference<>(view);
        this.action = action;
    }

    @Override
    public final void onDraw() {
        // getAndSet(null) lets only the first draw act. Later or concurrent calls find null and
        // return.
        View view = this.viewRef.getAndSet(null);
        if (view == null) {
            return;
        }
        // Removal waits for the next global layout because the listener cannot remove itself
        // inside onDraw.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutRemover(this, view));
        // Placed at the front of the main queue so the action runs before other pending messages.
        this.handler.postAtFrontOfQueue(this.action);
    }
}
