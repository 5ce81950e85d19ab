/*
 * One-argument function that ignores its argument and returns the value captured at construction.
 * bind uses it to keep the left result after the right parser runs.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class Constant extends Lambda<Object> implements Function1<Object, Object> {

    public final Object value;

    public Constant(Object value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Object invoke(Object o) {
        return this.value;
    }
}
