/*
 * Supplies the current date-time in the zone held by a TimeZoneSource owner. Every kind value
 * takes the same path, so kind never changes the result.
 */
package app.installation;

import app.core.TimeZoneSource;
import java.time.ZonedDateTime;

public final class SupplierDispatcher implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object owner;

    public SupplierDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // four lambdas share this class; kind 2 runs here, the other three wait in SupplierDispatcherUnusedKinds
    @Override
    public final Object invoke() {
        Object owner = this.owner;
        switch (kind) {
            default: {
                TimeZoneSource source = (TimeZoneSource) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "this$0");
                // A new reading is taken on each call, so successive calls return different times.
                return ZonedDateTime.now(source.zone);
            }
        }
    }
}
