/*
 * A painter that draws nothing and whose intrinsic size comes from an optional Float.
 */
package app.theme;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.SizePacker;

import drawing.DrawingScope;

import painting.BasePainter;

public final class FloatSize extends BasePainter {
    public final Float value;

    public FloatSize(Float f) {
        super();
        this.value = f;
    }

    @Override
    public final long getIntrinsicSize() {
        // With a value, the first packed component is value × 1000 and the second is 1000, so
        // their ratio equals value; for example, 1.5 gives 1500 and 1000.
        Float f = this.value;
        // Without a value both packed halves are NaN
        long l = f != null ? SizePacker.pack(f.floatValue() * 1000.0f, 1000.0f) : 9205357640488583168L;
        return l;
    }

    @Override
    public final void onDraw(DrawingScope scope) {
        // Nothing is drawn; the painter contributes only its intrinsic size.
        Intrinsics.checkNotNullParameter(scope, "<this>");
    }
}
