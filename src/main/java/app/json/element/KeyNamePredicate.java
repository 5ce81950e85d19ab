package app.json.element;

import app.collections.FunctionReference;

import app.parser.TextParsers;

import functions.OneArgFunction;

/**
 * Same letter, underscore and hyphen set as KeyAlphaPredicate, used for the characters after a
 * key's first segment.
 */
public final class KeyNamePredicate extends FunctionReference implements OneArgFunction<Character, Boolean> {
    public static final KeyNamePredicate INSTANCE = new KeyNamePredicate(1, ReservedMarker.class, "isKeyAlpha", "isKeyAlpha(C)Z", 1);

	public KeyNamePredicate(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}

	@Override
	public Boolean invoke(Character ch) {
        char c = (char) (Character) ch;
        return Boolean.valueOf(TextParsers.isLetter(c) || c == '_' || c == '-');
	}
}
