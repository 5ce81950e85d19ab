/*
 * Copies the three frame counts from FrameMetrics onto a performance trace and writes one debug
 * line showing all of them.
 */
package app.view2;

import com.google.firebase.perf.metrics.Trace;

import app.perflog.PerfLogger;
import perf.trace.FrameMetrics;

/**
 * Helper class used to log screen traces.
 */
public final class ScreenTraceLogger {

    public static final PerfLogger LOGGER = PerfLogger.getInstance();

    public static void logScreenTrace(Trace trace, FrameMetrics frameCounters) {
        // Only positive counts become metrics, so a zero leaves that metric absent from the trace
        // rather than recorded as 0, while the debug message still prints the zero.
        if (frameCounters.totalFrames > 0) {
            trace.putMetric("_fr_tot", frameCounters.totalFrames);
        }
        if (frameCounters.slowFrames > 0) {
            trace.putMetric("_fr_slo", frameCounters.slowFrames);
        }
        if (frameCounters.frozenFrames > 0) {
            trace.putMetric("_fr_fzn", frameCounters.frozenFrames);
        }
        String message = "Screen trace: " + trace.name + " _fr_tot:" + frameCounters.totalFrames + " _fr_slo:" + frameCounters.slowFrames + " _fr_fzn:" + frameCounters.frozenFrames;

        LOGGER.debug(message);
    }
}
