/*
 * Applies the same letter, underscore or hyphen test as KeyAlphaPredicate and returns the answer
 * boxed. QueryGrammar pairs it with NumericCharPredicate through CombinedFunction for the
 * characters after a key's first segment.
 */
package app.json.element;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.parser.TextParsers;

import kotlin.jvm.functions.Function1;

public final class KeyNamePredicate extends FunctionReferenceImpl implements Function1 {
    public static final KeyNamePredicate INSTANCE = new KeyNamePredicate(1, ReservedMarker.class, "isKeyAlpha", "isKeyAlpha(C)Z", 1);

	public KeyNamePredicate(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}

	@Override
	public Object invoke(Object ch) {
        char c = (char) (Character) ch;
        return Boolean.valueOf(TextParsers.isLetter(c) || c == '_' || c == '-');
	}
}
