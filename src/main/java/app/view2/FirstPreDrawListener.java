package app.view2;

import K1.PriorityTask;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

import perf.trace.TraceRunnable;

/**
 * This is a listener used to make sure for the first pre-draw pass of a view. In case of subsequent OnPreDraw pass for this view, then the callback actions are
 * never called.
 */
public final class FirstPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final AtomicReference<View> viewRef;

    @SuppressLint("ThreadPoolCreation")
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable postAction;

    public final Runnable frontAction;

    public FirstPreDrawListener(View view, TraceRunnable postAction, PriorityTask frontAction) {
        this.viewRef = new AtomicReference<>(view);
        this.postAction = postAction;
        this.frontAction = frontAction;
    }

    @Override
    public final boolean onPreDraw() {
        // Only the first pre-draw pass acts. getAndSet(null) makes later passes return at once.
        View view = this.viewRef.getAndSet(null);
        if (view == null) {
            return true;
        }
        // A pre-draw listener may remove itself inside its own callback, so no deferral is needed.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        this.handler.post(postAction);
        // Posted after postAction but at the front, so frontAction runs first and postAction runs
        // after already queued messages.
        this.handler.postAtFrontOfQueue(frontAction);
        // Always true, so the draw that triggered this pass goes ahead.
        return true;
    }
}
