package app.search;

import kotlin.jvm.internal.Intrinsics;
import app.futures.AbstractFuture;
import app.perfmetrics.PerfSession;
import app.perfmetrics.TraceMetric;
import app.perfutil.Timer;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.work.CoroutineWorker;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.perf.metrics.AppStartTrace;

// Runs one of several deferred actions, selected by kind, on the captured target.
public final class DeferredViewAction implements Runnable {
    /**
     * Selects the action: 0 shows the keyboard, 1 handles worker cancellation, anything else
     * records start up draw metrics.
     */
    public final int kind;
    public final Object target;

    public DeferredViewAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj;
        InputMethodManager inputMethodManager = null;
        switch (this.kind) {
            case 0:
                // Focus the field and show the soft keyboard for it.
                TextInputEditText textInputEditText = (TextInputEditText) this.target;
                Intrinsics.checkNotNullParameter(textInputEditText, "$this_with");
                textInputEditText.requestFocus();
                Context context = textInputEditText.getContext();
                // A field without a context cannot reach the input method service and gets no
                // keyboard.
                if (context != null) {
                    obj = context.getSystemService("input_method");
                } else {
                    obj = null;
                }
                if (obj instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager) obj;
                }
                if (inputMethodManager != null) {
                    // The flag 1 is SHOW_IMPLICIT, a request the system may decline.
                    inputMethodManager.showSoftInput(textInputEditText, 1);
                    return;
                }
                return;
            case 1:
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                Intrinsics.checkNotNullParameter(coroutineWorker, "this$0");
                // Acts only when the future was cancelled.
                if (coroutineWorker.A.v instanceof AbstractFuture.Cancellation) {
                    coroutineWorker.z.e(null);
                    return;
                }
                return;
            default:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                // The null check makes the draw metrics record once; later runs do nothing.
                if (appStartTrace.L == null) {
                    appStartTrace.L = new Timer();
                    TraceMetric.Builder onDrawBuilder = TraceMetric.T();
                    onDrawBuilder.u("_experiment_onDrawFoQ");
                    onDrawBuilder.r(appStartTrace.b().v);
                    onDrawBuilder.t(appStartTrace.b().b(appStartTrace.L));
                    TraceMetric onDrawMetric = onDrawBuilder.l();
                    TraceMetric.Builder traceBuilder = appStartTrace.z;
                    traceBuilder.p(onDrawMetric);
                    // The class load metric is added only when that time point was captured.
                    if (appStartTrace.C != null) {
                        TraceMetric.Builder classLoadBuilder = TraceMetric.T();
                        classLoadBuilder.u("_experiment_procStart_to_classLoad");
                        classLoadBuilder.r(appStartTrace.b().v);
                        classLoadBuilder.t(appStartTrace.b().b(appStartTrace.a()));
                        traceBuilder.p(classLoadBuilder.l());
                    }
                    String foreground = appStartTrace.Q ? "true" : "false";
                    // The builder is prepared before each direct map or session write.
                    traceBuilder.n();
                    TraceMetric.E(traceBuilder.w).put("systemDeterminedForeground", foreground);
                    traceBuilder.q("onDrawCount", appStartTrace.O);
                    PerfSession session = appStartTrace.M.a();
                    traceBuilder.n();
                    TraceMetric.F(traceBuilder.w, session);
                    appStartTrace.g(traceBuilder);
                }
                return;
        }
    }
}
