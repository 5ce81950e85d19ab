package app.parser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import java.io.Serializable;
import java.util.List;

public final class Parser<E, T>
{
  public final Function2<List<? extends E>, Integer, ParseResult<T>> parse;

  public Parser(final Function2<? super List<? extends E>, ? super Integer, ? extends ParseResult<T>> parse) {
    this.parse = (Function2<List<? extends E>, Integer, ParseResult<T>>) (Function2) parse;
  }

  /** A parser that always succeeds with the given value without consuming input. */
  public Parser(final Serializable output) {
    final ReturnValue returnValue = new ReturnValue(output);
    this.parse = (Function2<List<? extends E>, Integer, ParseResult<T>>) (Function2) returnValue;
  }

  /**
   * The result of the first parser picks the next parser, which then runs from where the first one
   * stopped; a failure at either step is the overall failure.
   */
  public final <N> Parser<E, N> flatMap(final Function1<? super T, Parser<E, N>> oneArgFunction) {
    final Parser map = map(oneArgFunction);
    return new Parser<>((Function2) new FlattenParser(map));
  }

  public final <N> Parser<E, N> map(final Function1<? super T, ? extends N> oneArgFunction) {
    final class MapParser extends Lambda implements Function2 {
      public MapParser() {
        super(2);
      }

      /**
       * Only a successful output is transformed; the positions and a failure are passed through by
       * the result's own map.
       */
      @Override
      public final Object invoke(final Object input, final Object position) {
        final List list = (List)input;
        final int index = ((Number)position).intValue();
        Intrinsics.checkNotNullParameter((Object)list, "list");
        return Parser.this.parse.invoke(list, index).map(oneArgFunction);
      }
    }
    return new Parser<>((Function2) new MapParser());
  }
}
