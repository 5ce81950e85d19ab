/*
 * Base of the Success and Failure parse outcomes, with a map that transforms only successful
 * output.
 */
package app.parser;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ParseResult<T> {

    public final <N> ParseResult<N> map(Function1<? super T, ? extends N> transform) {
        Intrinsics.checkNotNullParameter(transform, "transform");
        ParseResult result;
        // Success keeps its index and takes transform's output. Failure is rebuilt with the same
        // error and index, so only its type parameter changes and transform never runs.
        if (this instanceof Success) {
            N output = transform.invoke((T) ((Success) this).output);
            int index = ((Success) this).index;
            result = new Success<>(output, index);
        } else {
            if (!(this instanceof Failure)) {
                // A subclass that is neither Success nor Failure has no branch and throws.
                throw new NoWhenBranchMatchedException();
            }

            result = new Failure<>(((Failure) this).error, ((Failure) this).index);
        }

        return result;
    }
}
