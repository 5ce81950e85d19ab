/*
 * Wraps BigDecimal.ZERO as a Kotlin property reference. isTruthy reads the shared zeroDecimal
 * instance as the baseline for its numeric comparison.
 */
package app.json.element;

import java.math.BigDecimal;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference0Impl;

public final class ZeroDecimal extends PropertyReference0Impl{
    /**
     * Uses NO_RECEIVER because ZERO is static. The name and signature strings describe the
     * referenced getter for reflection.
     */
    public static final ZeroDecimal zeroDecimal = new ZeroDecimal(CallableReference.NO_RECEIVER,BigDecimal.class,"ZERO","getZERO()Ljava/math/BigDecimal;",0);

    @Override
    public final Object get() {
        return BigDecimal.ZERO;
    }

    public ZeroDecimal(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
