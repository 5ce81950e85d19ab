/*
 * A one-argument Kotlin function over Content that answers whether the content's project differs
 * from the captured value.
 */
package predicates;

import com.allevan.core.content.manager.Content;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A filtering lambda of the content selector over a captured value; the kind picks it. Kind 4: a
 * content of another project than the captured one (the current project's tag), so the project
 * keys are those of the other projects.
 */
public final class IndexedPredicate implements Function1 {
    public final Object captured;
    public final int kind;

    public IndexedPredicate(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returns a boxed Boolean that is true when the project is not equal to captured. Two
        // nulls count as equal. obj must be a Content, or the cast throws.
        return !Intrinsics.areEqual(((Content) obj).project, captured);
    }
}
