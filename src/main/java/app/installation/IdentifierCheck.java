/*
 * Character predicate exposed as a function reference. It is true when TextParsers.isLetter
 * accepts the char, or when the char is '_' or '-'.
 */
package app.installation;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

import app.parser.TextParsers;

public final class IdentifierCheck extends FunctionReferenceImpl implements Function1 {
    public static final IdentifierCheck INSTANCE = new IdentifierCheck(1,  ServiceHelper.class, "isIdentifier", "isIdentifier(C)Z", 1);

    @Override
    public final Object invoke(Object obj) {
        char cCharValue = ((Character) obj).charValue();
        // Digits pass only through this isLetter call; TemplateParser ORs this check with
        // NumericCheck for key segments.
        return TextParsers.isLetter(cCharValue) || cCharValue == '_' || cCharValue == '-';
    }

    public IdentifierCheck(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
