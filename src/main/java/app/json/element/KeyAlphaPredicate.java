/*
 * Tests one boxed Character as a key letter: a TextParsers.isLetter letter, an underscore or a
 * hyphen. QueryGrammar uses it for the leading segment of a bare key, so a key may begin with '_'
 * or '-' but not with a digit.
 */
package app.json.element;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.parser.TextParsers;

import kotlin.jvm.functions.Function1;

public final class KeyAlphaPredicate extends FunctionReferenceImpl implements Function1 {
    public static final KeyAlphaPredicate INSTANCE = new KeyAlphaPredicate(1, ReservedMarker.class, "isKeyAlpha", "isKeyAlpha(C)Z", 1);

	public KeyAlphaPredicate(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}

	@Override
	public Object invoke(Object ch) {
        char c = (char) (Character) ch;
        return TextParsers.isLetter(c) || c == '_' || c == '-';
	}
}
