/*
 * Runs one deferred action, picked by kind, on a target fixed at construction. Kind 1 treats the
 * target as a CoroutineWorker and checks a field chain against AbstractFuture.Cancellation. Any
 * other kind treats it as an AppStartTrace and, at most once, assembles trace metrics on its
 * builder: a draw metric, an optional class-load metric, a foreground flag, a draw count and a
 * session. The finished builder is then passed back to the trace.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import app.futures.AbstractFuture;
import app.perfmetrics.PerfSession;
import app.perfmetrics.TraceMetric;
import app.perfutil.Timer;
import androidx.work.CoroutineWorker;
import com.google.firebase.perf.metrics.AppStartTrace;

// DeferredViewAction's kinds that nothing in the build constructs (R8 merged them with the search
// field's keyboard, kind 0): kind 1, a cancelled CoroutineWorker's future, and the default one,
// Firebase Performance's first-draw metrics of AppStartTrace. They wait here, out of the build,
// for their owners.
final class DeferredViewActionUnusedKinds {
    /**
     * 1 selects the worker branch; every other value, 0 included, selects the trace branch.
     */
    final int kind;
    final Object target;

    /**
     * Takes the target before the kind.
     */
    DeferredViewActionUnusedKinds(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    void run() {
        switch (this.kind) {
            case 1:
                // The target must match the kind: a non-worker here throws ClassCastException, and
                // a null one fails the check below.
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
                    // Storing a new Timer in L is what makes later runs skip this block, so it
                    // happens before any metric is built.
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
                    // The flag is stored as the string "true" or "false" under
                    // systemDeterminedForeground.
                    String foreground = appStartTrace.Q ? "true" : "false";
                    // The builder is prepared before each direct map or session write.
                    traceBuilder.n();
                    TraceMetric.E(traceBuilder.w).put("systemDeterminedForeground", foreground);
                    traceBuilder.q("onDrawCount", appStartTrace.O);
                    PerfSession session = appStartTrace.M.a();
                    traceBuilder.n();
                    TraceMetric.F(traceBuilder.w, session);
                    // The finished builder is passed to appStartTrace.g only inside this once-only
                    // block.
                    appStartTrace.g(traceBuilder);
                }
                return;
        }
    }
}
