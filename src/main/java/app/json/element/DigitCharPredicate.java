/*
 * A one-argument Kotlin function that tests a boxed Character with TextParsers.isDigit.
 * QueryGrammar uses INSTANCE to read the digit run of an array index.
 */
package app.json.element;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.parser.TextParsers;

import kotlin.jvm.functions.Function1;

public final class DigitCharPredicate extends FunctionReferenceImpl implements Function1 {
    public static final DigitCharPredicate INSTANCE = new DigitCharPredicate(1, TextParsers.class, "isNumeric", "isNumeric(C)Z", 1);

	public DigitCharPredicate(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}

	@Override
	public Object invoke(Object ch) {
        return Boolean.valueOf(TextParsers.isDigit(((Character) ch).charValue()));
	}
}
