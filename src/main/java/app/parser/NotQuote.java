/*
 * Character predicate that is true for every character except the double quote. The string parser
 * uses it so a plain quote ends the string.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotQuote extends Lambda implements Function1 {

    public static final NotQuote INSTANCE = new NotQuote(1);

    public NotQuote(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object it) {
        return ((Character) it).charValue() != '"';
    }
}
