/*
 * Runs one of two actions on an untyped target, selected by the action code given at construction.
 * Code 0 treats the target as an AppStartTrace, sets its J once and passes a builder to g. Any
 * other code treats the target as a u5.d_2 and passes its L flag to two members of its G holder.
 */
package perf.trace;

import com.google.firebase.perf.metrics.AppStartTrace;

import v5.h_2;

import w5.n_2;

public final class TraceRunnable implements Runnable {
    public final int action;
    public final Object target;

    public TraceRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                // J is assigned only while it is still null, so running this action a second time
                // changes nothing.
                if (appStartTrace.J == null) {
                    appStartTrace.x.getClass();
                    appStartTrace.J = new h_2();
                    long startTime = appStartTrace.b().v;
                    n_2.a_2 metricBuilder = appStartTrace.z;
                    metricBuilder.r(startTime);
                    // The builder first receives b().v, then a value computed by b() from the
                    // newly created J.
                    metricBuilder.t(appStartTrace.b().b(appStartTrace.J));
                    appStartTrace.g(metricBuilder);
                    return;
                }
                return;
            // Every code other than 0 lands here, so the target must then be a u5.d_2 or the cast
            // throws ClassCastException.
            default:
                u5.d_2 traceController = (u5.d_2) this.target;
                u5.c_2 traceSessionHolder = traceController.G;
                boolean z = traceController.L;
                traceSessionHolder.d.a(z);
                traceSessionHolder.e.a(z);
                return;
        }
    }
}
