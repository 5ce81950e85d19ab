/*
 * Stores one value at construction and returns it as a Success wherever parsing stands.
 */
package app.parser;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;
import java.util.List;

/**
 * Parse function that always succeeds with the stored value without consuming input.
 */
public final class ReturnValue extends Lambda implements Function2 {

    public final Object value;

    public ReturnValue(Serializable value) {
        super(2);
        this.value = value;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        List list = (List) o;
        int index = ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 0>");
        // The returned index equals the start index, so the next parser begins at the same
        // position. The list is only null-checked, so even an empty list succeeds.
        return new Success<>(this.value, index);
    }
}
