package app.parser;

import java.util.List;

import kotlinx.serialization.json.JsonArray;

/**
 * Wraps the list of parsed elements in a JsonArray.
 */
public final class ArrayConstructor extends Cc.l_2 implements Bc.l_2 {

    public static final ArrayConstructor INSTANCE = new ArrayConstructor(1, JsonArray.class, "<init>", "<init>(Ljava/util/List;)V", 0);

    public ArrayConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object f(Object o) {
        List p0 = (List) o;
        Cc.n_2.e(p0, "p0");
        return new JsonArray(p0);
    }
}
