package app.installation;

import app.collections.FunctionReference;

import app.functions.OneArgFunction;

import app.parser.TextParsers;

/**
 * Accepts letters, "_" and "-"; used together with the digit check to match key segments.
 */
public final class IdentifierCheck extends FunctionReference implements OneArgFunction {
    public static final IdentifierCheck INSTANCE = new IdentifierCheck(1,  ServiceHelper.class, "isIdentifier", "isIdentifier(C)Z", 1);

    @Override
    public final Object invoke(Object obj) {
        char cCharValue = ((Character) obj).charValue();
        return TextParsers.isLetter(cCharValue) || cCharValue == '_' || cCharValue == '-';
    }

    public IdentifierCheck(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
