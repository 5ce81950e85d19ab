package app.parser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class StringConcat extends Lambda implements Function2
{
  public static final StringConcat INSTANCE;
  
  static {
    INSTANCE = new StringConcat(2);
  }
  
  public StringConcat(final int arity) {
    super(arity);
  }
  
  /**
   * Concatenates with the left value first, for example "ab" and "c" give "abc"; a null argument
   * fails the check.
   */
  @Override
  public final Object invoke(final Object left, final Object right) {
    final String s = (String)left;
    final String s2 = (String)right;
    Intrinsics.checkNotNullParameter((Object)s, "l");
    Intrinsics.checkNotNullParameter((Object)s2, "r");
    return s.concat(s2);
  }
}
