package app.json.element;

import app.collections.FunctionReference;

import app.parser.TextParsers;

import functions.OneArgFunction;

/**
 * Digit test used for the characters after a key's first segment, so digits may appear after a
 * key's start.
 */
public final class NumericCharPredicate extends FunctionReference implements OneArgFunction<Character, Boolean> {
    public static final NumericCharPredicate INSTANCE = new NumericCharPredicate(1, TextParsers.class, "isNumeric", "isNumeric(C)Z", 1);

	public NumericCharPredicate(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}

	@Override
	public Boolean invoke(Character ch) {
        return Boolean.valueOf(TextParsers.isDigit(ch.charValue()));
	}
}
