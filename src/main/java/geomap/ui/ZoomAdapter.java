package geomap.ui;

import kotlin.ranges.RangesKt;

public final class ZoomAdapter implements q3.a_2.c_2, e0.i {
    public final Object state;

    public ZoomAdapter(Object state) {
        this.state = state;
    }

    // Clamps the value into the [e, f] range before applying the wrapped function.
    @Override
    public double g(double value) {
        e0.q_2 _this = (e0.q_2) state;
        // Clamping keeps out-of-range input at the nearest end, so g never sees a value outside e
        // to f.
        return _this.n.g(RangesKt.coerceIn(value, _this.e, _this.f));
    }
}
