/*
 * Function object that discards its input. One shared INSTANCE is enough because it holds no
 * state.
 */
package app.parser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Function that ignores its argument and returns Unit.INSTANCE.
 */
public final class ReturnEmpty extends Lambda implements Function1 {

    public static final ReturnEmpty INSTANCE = new ReturnEmpty(1);

    public ReturnEmpty(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object it) {
        return Unit.INSTANCE;
    }
}
