package app.parser;

import app.collections.Intrinsics;
import app.collections.Lambda;
import app.core.Pair;
import app.core.UnmatchedBranchException;
import app.functions.BindingFactory;
import app.ranges.IntRange;
import app.ranges.RangeUtils;
import java.util.List;

/** Pairs a successful result with the range of input positions it consumed. */
public final class SpanParser extends Lambda implements BindingFactory
{
  public final Parser<Object, Object> parser;

  public SpanParser(final Parser<Object, Object> parser) {
    super(2);
    this.parser = parser;
  }

  /**
   * Positions form the half-open range from the start up to the end index, so a parser that
   * consumes nothing gives an empty range.
   */
  @Override
  public final Object invoke(final Object input, final Object position) {
    final List list = (List)input;
    final int n = ((Number)position).intValue();
    Intrinsics.checkNotNullParameter((Object)list, "list");
    final ParseResult<Object> parseResult = this.parser.parse.invoke(list, n);
    if (parseResult instanceof Success) {
      final Object output = ((Success)parseResult).output;
      final int index = ((Success)parseResult).index;
      final IntRange range = RangeUtils.until(n, index);
      return new Success<>(new Pair<>(output, range), index);
    }
    // A failure is rebuilt with the same error and index because its output type changes to the
    // pair.
    if (parseResult instanceof Failure) {
      return new Failure<>(((Failure)parseResult).error, ((Failure)parseResult).index);
    }
    throw new UnmatchedBranchException();
  }
}
