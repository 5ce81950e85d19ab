/*
 * Answers whether one Kotlin class can stand where another is wanted, by comparing their Java
 * classes; a subclass matches its superclass, never the reverse.
 */
package app.matching;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Matches the class of a binding against a wanted type.
 */
public final class KeyMatcher {
    private KeyMatcher() {
    }

    /**
     * Whether instances of {@code klass} are instances of {@code target} (the same class, a subclass
     * or an implementation of it).
     */
    public static boolean matches(KClass klass, KClass target) {
        return JvmClassMappingKt.getJavaClass(target).isAssignableFrom(JvmClassMappingKt.getJavaClass(klass));
    }
}
