package app.parser;

/**
 * Wraps a string in a JSON string primitive.
 */
public final class PrimitiveConstructor extends Cc.l_2 implements Bc.l_2 {

    public static final PrimitiveConstructor INSTANCE = new PrimitiveConstructor(1, ne.h_2.class, "JsonPrimitive",
            "JsonPrimitive(Ljava/lang/String;)Lkotlinx/serialization/json/JsonPrimitive;", 1);

    public PrimitiveConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object f(Object p0) {
        return ne.h_2.c((String) p0);
    }
}
