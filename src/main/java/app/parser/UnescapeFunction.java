/*
 * Turns the raw text between JSON quotes into its real characters by walking it once and replacing
 * each backslash escape. SafeStringParse applies it to quotedString's output. The escapes n, t, r,
 * f, b and u with four hex digits are translated. Any other escaped character, such as a quote or
 * a backslash, stands for itself.
 */
package app.parser;

import kotlin.collections.CharIterator;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class UnescapeFunction extends FunctionReferenceImpl implements Function1 {

    /**
     * The metadata names unescape on JsonParserKt, while invoke holds the logic itself.
     */
    public static final UnescapeFunction INSTANCE = new UnescapeFunction(1, JsonParserKt.class, "unescape",
            "unescape(Ljava/lang/String;)Ljava/lang/String;", 1);

    public UnescapeFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        String p0 = (String) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Parser<Character, String> quoted = JsonParserKt.quotedString;
        StringBuilder builder = new StringBuilder();
        CharIterator chars = StringsKt.iterator(p0);
        // Text without backslashes passes through unchanged, one character at a time.
        while (chars.hasNext()) {
            char c = chars.nextChar();
            if (c == '\\') {
                // The backslash itself is never appended. c becomes the escaped character, and
                // only the known letters below replace it.
                c = chars.nextChar();
                if (c == 'u') {
                    // Four hex digits give the char code.
                    StringBuilder hex = new StringBuilder();
                    for (int i = 0; i < 4; i++) {
                        hex.append(chars.nextChar());
                    }
                    // For example, digits 0041 give Integer.decode of 0x0041, which is 65, so the
                    // result is A. Non-hex digits throw NumberFormatException.
                    int code = Integer.decode("0x" + hex);
                    if (code < 0 || code > 65535) {
                        throw new IllegalArgumentException("Invalid Char code: " + code);
                    }
                    c = (char) code;
                } else if (c == 'n') {
                    c = '\n';
                } else if (c == 't') {
                    c = '\t';
                } else if (c == 'r') {
                    c = '\r';
                } else if (c == 'f') {
                    c = '\f';
                } else if (c == 'b') {
                    c = '\b';
                }
            }
            builder.append(c);
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
