/*
 * A Function0 that ignores its kind, since the switch has only a default branch. It casts target
 * to a SendChannel, pushes false with trySendBlocking, which blocks the calling thread until the
 * value is accepted or the channel closes, and returns Unit.
 */
package app.permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LazyValueProvider implements Function0 {
    public LazyValueProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            // Sends false to the channel and returns Unit; the other kinds wait in LazyValueProviderUnusedKinds.
            default:
                kotlinx.coroutines.channels.ChannelsKt.trySendBlocking((kotlinx.coroutines.channels.SendChannel) obj, Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }

    public final int kind;
    public final Object target;
}
