package app.parser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import java.util.List;

/** Runs the parser produced by a successful result from the position where that result ended. */
public final class FlattenParser extends Lambda implements Function2
{
  public final Parser<Object, Parser<Object, Object>> parser;

  public FlattenParser(final Parser<Object, Parser<Object, Object>> parser) {
    super(2);
    this.parser = parser;
  }

  /**
   * The outer parser's output must itself be a Parser; it runs on the same list from the index the
   * outer success ended at.
   */
  @Override
  public final Object invoke(final Object input, final Object position) {
    final List list = (List)input;
    final int n = ((Number)position).intValue();
    Intrinsics.checkNotNullParameter((Object)list, "list");
    final ParseResult parseResult = this.parser.parse.invoke(list, n);
    if (parseResult instanceof Success) {
      return (ParseResult)((Parser)((Success)parseResult).output).parse.invoke(list, ((Success)parseResult).index);
    }
    // The failure is copied with its error and index so it carries the inner parser's result type.
    if (parseResult instanceof Failure) {
      return new Failure<>(((Failure)parseResult).error, ((Failure)parseResult).index);
    }
    throw new NoWhenBranchMatchedException();
  }
}
