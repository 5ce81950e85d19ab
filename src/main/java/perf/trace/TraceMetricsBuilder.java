/*
 * Converts a Trace into an n_2 message by filling its builder. The builder receives three values
 * taken from the trace, one name and value pair for each Counter2, and one nested message per
 * child trace built recursively. It also receives the attribute map and the non-null entries of
 * the trace's session list.
 */
package perf.trace;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import w5.l_2;
import w5.n_2;

public final class TraceMetricsBuilder {
    public final Trace trace;

    public TraceMetricsBuilder(Trace trace) {
        this.trace = trace;
    }

    public final n_2 buildMetrics() {
        n_2.a_2 newBuilder = n_2.T();
        newBuilder.u(this.trace.y);
        newBuilder.r(this.trace.F.v);
        Trace trace = this.trace;
        newBuilder.t(trace.F.b(trace.G));
        // Each counter is read once with get() at this point, so later increments are not in the
        // message.
        for (Counter2 counter : this.trace.z.values()) {
            newBuilder.q(counter.name, counter.count.get());
        }
        List<Trace> list = this.trace.C;
        if (!list.isEmpty()) {
            // Each child trace gets its own builder, and the recursion stops at traces whose C
            // list is empty.
            for (Trace childTrace : list) {
                newBuilder.p(new TraceMetricsBuilder(childTrace).buildMetrics());
            }
        }
        Map<String, String> attributes = this.trace.getAttributes();
        newBuilder.n();
        n_2.E(newBuilder.w).putAll(attributes);
        Trace sessionOwner = this.trace;
        List<s5.a_2> sessionList;
        // The list is copied while holding its own lock, so another thread that holds the same
        // lock cannot change it during the copy. Null entries are dropped in the copy.
        synchronized (sessionOwner.B) {
            ArrayList<s5.a_2> nonNullSessions = new ArrayList<>();
            for (s5.a_2 session : sessionOwner.B) {
                if (session != null) {
                    nonNullSessions.add(session);
                }
            }
            sessionList = Collections.unmodifiableList(nonNullSessions);
        }
        l_2[] sessions = s5.a_2.b(sessionList);
        // When s5.a_2.b returns null, the message gets no session entries.
        if (sessions != null) {
            List<l_2> sessionMetrics = Arrays.asList(sessions);
            newBuilder.n();
            n_2.G(newBuilder.w, sessionMetrics);
        }
        return newBuilder.l();
    }
}
