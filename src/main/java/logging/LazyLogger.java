/*
 * Logger whose emit creates a DeviceInfo on first use through a lazily evaluated ServiceFactory;
 * later calls reuse that same instance.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;
import app.device.DeviceInfo;
import app.search.parameterized.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import log.LogLevel;

public final class LazyLogger extends BaseLogger {
    public static final Companion Companion = new Companion();
    public final Lazy lazyTree;

    @Override
    public final void emit(LogLevel logLevel, String message, String location, Throwable t) {
        Intrinsics.checkNotNullParameter(message, "message");
        ((DeviceInfo) this.lazyTree.getValue()).getClass();
    }

    public LazyLogger() {
        ServiceFactory lazyLoggerFactoryFn = new ServiceFactory(2);
        // LazyKt.lazy defaults to synchronized initialization, so the factory runs at most once
        // even across threads, unless it throws.
        this.lazyTree = LazyKt.lazy(lazyLoggerFactoryFn);
    }

    public static final class Companion {
    }
}
