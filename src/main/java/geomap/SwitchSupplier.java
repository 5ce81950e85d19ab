/*
 * Each call supplies a fresh random long from ThreadLocalRandom, whatever kind it was built with.
 * GeoMapPresenter builds it with kind 0 for pinsState.
 */
package geomap;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.ThreadLocalRandom;

public final class SwitchSupplier implements Function0 {
    public final int kind;

    public SwitchSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            default:
                return ThreadLocalRandom.current().nextLong();
        }
    }
}
