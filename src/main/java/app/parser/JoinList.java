package app.parser;

import app.collections.Intrinsics;
import app.collections.Lambda;
import app.functions.OneArgFunction;
import app.iterables.CollectionUtils;
import java.util.List;

public final class JoinList extends Lambda implements OneArgFunction
{
  public static final JoinList INSTANCE;
  
  static {
    INSTANCE = new JoinList(1);
  }
  
  public JoinList(final int arity) {
    super(arity);
  }
  
  /**
   * Joins list elements with no separator, for example ["a","b"] becomes "ab"; an empty list gives
   * "".
   */
  @Override
  public final Object invoke(final Object o) {
    final List list = (List)o;
    Intrinsics.checkNotNullParameter((Object)list, "it");
    return CollectionUtils.joinToString((Iterable)list, "", null, null, null, 62);
  }
}
