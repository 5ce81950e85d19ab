package app.parser;

import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

import me.D_2;

/**
 * Turns number text into an unquoted JSON primitive, so it keeps its exact text.
 */
public final class UnquotedLiteral extends Cc.l_2 implements Bc.l_2 {

    public static final UnquotedLiteral INSTANCE = new UnquotedLiteral(1, ne.h_2.class, "JsonUnquotedLiteral",
            "JsonUnquotedLiteral(Ljava/lang/String;)Lkotlinx/serialization/json/JsonPrimitive;", 1);

    public UnquotedLiteral(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object f(Object o) {
        String p0 = (String) o;
        D_2 descriptor = ne.h_2.a;
        JsonPrimitive primitive;
        // Null input gives JsonNull.
        if (p0 == null) {
            primitive = JsonNull.INSTANCE;
        } else {
            JsonNull.INSTANCE.getClass();
            // Text equal to JsonNull's content is rejected with an exception rather than made into
            // a literal.
            if (Cc.n_2.a(p0, JsonNull.v)) {
                throw new oe.r_2("Creating a literal unquoted value of 'null' is forbidden. If you want to create JSON null literal, use JsonNull object, otherwise, use JsonPrimitive",
                        0);
            }
            primitive = new ne.n_2(p0, false, ne.h_2.a);
        }
        return primitive;
    }
}
