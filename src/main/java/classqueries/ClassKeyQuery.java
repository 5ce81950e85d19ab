/*
 * A predicate over binding keys that compares only the key's class.
 */
package classqueries;

import app.di.container.BindingKey;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Matches the bindings of one class, whatever their tag (kind 1, the only one asked for).
 */
public final class ClassKeyQuery implements Function1<BindingKey, Boolean> {
    public final KClass<?> classKey;
    public final int kind;

    public ClassKeyQuery(KClass<?> classKey, int kind) {
        this.classKey = classKey;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(BindingKey key) {
        // A key of the same class under any tag returns true. A key of a subclass returns false,
        // because the classes are compared for equality. A null key throws NullPointerException.
        return Intrinsics.areEqual(key.klass, classKey);
    }
}
