/*
 * Character predicate exposed as a function reference that returns a boxed Boolean, true when
 * TextParsers.isDigit accepts the char. TemplateParser ORs it with IdentifierCheck to build key
 * segments.
 */
package app.installation;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

import app.parser.TextParsers;

public final class NumericCheck extends FunctionReferenceImpl implements Function1 {
    public static final NumericCheck INSTANCE = new NumericCheck(1,  TextParsers.class, "isNumeric", "isNumeric(C)Z", 1);

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(TextParsers.isDigit(((Character) obj).charValue()));
    }

    public NumericCheck(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
