package app.parser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import java.util.List;

/** Pairs a successful result with the range of input positions it consumed. */
public final class SpanParser extends Lambda implements Function2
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
      final IntRange range = RangesKt.until(n, index);
      return new Success<>(new Pair<>(output, range), index);
    }
    // A failure is rebuilt with the same error and index because its output type changes to the
    // pair.
    if (parseResult instanceof Failure) {
      return new Failure<>(((Failure)parseResult).error, ((Failure)parseResult).index);
    }
    throw new NoWhenBranchMatchedException();
  }
}
