/*
 * Tests one boxed Character with TextParsers.isDigit. QueryGrammar joins it with KeyNamePredicate
 * in a CombinedFunction, which lets digits appear in a key after its leading letters, as in
 * "item2".
 */
package app.json.element;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.parser.TextParsers;

import kotlin.jvm.functions.Function1;

public final class NumericCharPredicate extends FunctionReferenceImpl implements Function1 {
    public static final NumericCharPredicate INSTANCE = new NumericCharPredicate(1, TextParsers.class, "isNumeric", "isNumeric(C)Z", 1);

	public NumericCharPredicate(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}

	@Override
	public Object invoke(Object ch) {
        return Boolean.valueOf(TextParsers.isDigit(((Character) ch).charValue()));
	}
}
