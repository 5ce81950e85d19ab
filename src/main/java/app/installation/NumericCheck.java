package app.installation;

import app.collections.FunctionReference;

import app.functions.OneArgFunction;

import app.parser.TextParsers;

/**
 * Accepts digit characters only; paired with the identifier check to form key segments.
 */
public final class NumericCheck extends FunctionReference implements OneArgFunction {
    public static final NumericCheck INSTANCE = new NumericCheck(1,  TextParsers.class, "isNumeric", "isNumeric(C)Z", 1);

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(TextParsers.isDigit(((Character) obj).charValue()));
    }

    public NumericCheck(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
