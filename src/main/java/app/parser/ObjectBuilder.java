package app.parser;

import java.util.List;

import kotlinx.serialization.json.JsonObject;

import pc.F_2;

/**
 * Builds a JsonObject from the list of parsed key and value pairs.
 */
public final class ObjectBuilder extends Cc.p_2 implements Bc.l_2 {

    public static final ObjectBuilder INSTANCE = new ObjectBuilder(1);

    public ObjectBuilder(int arity) {
        super(arity);
    }

    @Override
    public final Object f(Object o) {
        List it = (List) o;
        Cc.n_2.e(it, "it");
        return new JsonObject(F_2.S((Iterable) it));
    }
}
