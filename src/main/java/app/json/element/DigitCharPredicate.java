package app.json.element;

import app.collections.FunctionReference;

import app.parser.TextParsers;

import functions.OneArgFunction;

/**
 * Character test that accepts digits; used for the run of digits in an array index.
 */
public final class DigitCharPredicate extends FunctionReference implements OneArgFunction<Character, Boolean> {
    public static final DigitCharPredicate INSTANCE = new DigitCharPredicate(1, TextParsers.class, "isNumeric", "isNumeric(C)Z", 1);

	public DigitCharPredicate(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}

	@Override
	public Boolean invoke(Character ch) {
        return Boolean.valueOf(TextParsers.isDigit(ch.charValue()));
	}
}
