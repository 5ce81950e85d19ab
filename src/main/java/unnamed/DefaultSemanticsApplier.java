package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import Jc.k_2;

import kotlin.Unit;

import z0.s_2;
import z0.v_2;
import z0.y_2;

/**
 * Semantics block that sets the property s_2.n to the unit value on the receiver.
 */
public final class DefaultSemanticsApplier implements Function1 {
    @Override
    public final Object invoke(Object value) {
        y_2 receiver = (y_2) value;
        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
        k_2<Object>[] delegatedProperties = v_2.a;
        receiver.e(s_2.n, Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
