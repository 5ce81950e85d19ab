package app.parser;

import java.io.Serializable;
import java.util.List;

/**
 * Parse function that always succeeds with the stored value without consuming input.
 */
public final class ReturnValue extends Cc.p_2 implements Bc.p_2 {

    public final Object value;

    public ReturnValue(Serializable value) {
        super(2);
        this.value = value;
    }

    @Override
    public final Object p(Object o, Object o1) {
        List list = (List) o;
        int index = ((Number) o1).intValue();
        Cc.n_2.e(list, "<anonymous parameter 0>");
        return new Success<>(this.value, index);
    }
}
