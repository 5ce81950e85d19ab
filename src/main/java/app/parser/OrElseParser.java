package app.parser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import java.util.List;

/**
 * Runs the parser and, when it fails, runs the parser built from the failure's error
 * at the same position.
 */
public final class OrElseParser extends Lambda implements Function2
{
  public final Parser<Object, Object> parser;
  public final Function1<ParseError, Parser<Object, Object>> fallback;

  public OrElseParser(final Parser parser, final Function1 fallback) {
    super(2);
    this.parser = parser;
    this.fallback = (Function1<ParseError, Parser<Object, Object>>) (Function1) fallback;
  }

  /**
   * The fallback parser is built from the error and runs at the original index, not where the
   * failure stopped, so input read by the failed attempt is read again.
   */
  @Override
  public final Object invoke(final Object input, final Object position) {
    final List list = (List)input;
    final int index = ((Number)position).intValue();
    Intrinsics.checkNotNullParameter((Object)list, "list");
    final ParseResult<Object> invoke = this.parser.parse.invoke(list, index);
    if (invoke instanceof Success) {
      return invoke;
    }
    if (invoke instanceof Failure) {
      return this.fallback.invoke(((Failure)invoke).error).parse.invoke(list, index);
    }
    // Reached only if a result is neither Success nor Failure.
    throw new NoWhenBranchMatchedException();
  }
}
