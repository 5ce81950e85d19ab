package app.parser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import java.util.List;

public final class JoinList extends Lambda implements Function1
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
    return CollectionsKt.joinToString((Iterable)list, "", "", "", -1, "...", null);
  }
}
