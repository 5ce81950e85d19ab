package app.installation;

/**
 * Sets flags c and o on the Json builder and returns the unit value.
 */
public final class JsonConfigurer implements Bc.l_2 {
    @Override
    public final Object f(Object obj) {
        ne.d_2 json = (ne.d_2) obj;
        Cc.n_2.e(json, "$this$Json");
        json.c = true;
        json.o = true;
        return oc.E_2.a;
    }
}
