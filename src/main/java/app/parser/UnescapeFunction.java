package app.parser;

/**
 * Replaces escape sequences in the raw string body with the characters they stand for.
 */
public final class UnescapeFunction extends Cc.l_2 implements Bc.l_2 {

    public static final UnescapeFunction INSTANCE = new UnescapeFunction(1, JsonParserKt.class, "unescape",
            "unescape(Ljava/lang/String;)Ljava/lang/String;", 1);

    public UnescapeFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object f(Object o) {
        String p0 = (String) o;
        Cc.n_2.e(p0, "p0");
        Parser<Character, String> quoted = JsonParserKt.quotedString;
        StringBuilder builder = new StringBuilder();
        Ud.o_2 chars = new Ud.o_2(p0);
        while (chars.hasNext()) {
            char c = chars.a();
            if (c == '\\') {
                // An escape such as \" or \\ keeps the second character as is. Any other unknown
                // letter also passes through unchanged.
                c = chars.a();
                if (c == 'u') {
                    // Four hex digits give the char code.
                    StringBuilder hex = new StringBuilder();
                    for (int i = 0; i < 4; i++) {
                        hex.append(chars.a());
                    }
                    int code = Integer.decode("0x" + hex);
                    if (code < 0 || code > 65535) {
                        throw new IllegalArgumentException(U1.a_2.c(code, "Invalid Char code: "));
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
        Cc.n_2.d(result, "toString(...)");
        return result;
    }
}
