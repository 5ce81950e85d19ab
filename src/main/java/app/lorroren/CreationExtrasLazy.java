/*
 * Supplies a value derived from the object held by the lazy. When that object is an
 * androidx.lifecycle.h_2, its c() result is returned; otherwise the static Q1.a_2.a_3.b is
 * returned.
 */
package app.lorroren;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.a0_2;

public final class CreationExtrasLazy extends Lambda implements kotlin.jvm.functions.Function0 {
    public final oc.j_2 viewModelLazy;

    public CreationExtrasLazy(oc.j_2 lazy) {
        super(0);
        this.viewModelLazy = lazy;
    }

    @Override
    public final Object invoke() {
        Object extras;
        a0_2 owner = (a0_2) this.viewModelLazy.getValue();
        // Any other type, and null, takes the fallback branch.
        androidx.lifecycle.h_2 defaultsOwner = owner instanceof androidx.lifecycle.h_2 ? (androidx.lifecycle.h_2) owner : null;
        if (defaultsOwner != null) {
            extras = defaultsOwner.c();
        } else {
            extras = Q1.a_2.a_3.b;
        }
        return extras;
    }
}
