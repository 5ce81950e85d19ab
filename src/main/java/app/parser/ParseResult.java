package app.parser;

public abstract class ParseResult<T> {

    /**
     * Transforms only a success's output and keeps its index. A failure is copied with the same
     * error and index.
     */
    public final <N> ParseResult<N> map(Bc.l_2<? super T, ? extends N> transform) {
        Cc.n_2.e(transform, "transform");
        ParseResult result;
        if (this instanceof Success) {
            N output = transform.f((T) ((Success) this).output);
            int index = ((Success) this).index;
            result = new Success<>(output, index);
        } else {
            // Any subclass other than Success or Failure throws.
            if (!(this instanceof Failure)) {
                throw new oc.l_2();
            }

            result = new Failure<>(((Failure) this).error, ((Failure) this).index);
        }

        return result;
    }
}
