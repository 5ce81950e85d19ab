package app.parser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class CharAppender extends Lambda implements Function2
{
  public static final CharAppender INSTANCE;
  
  static {
    INSTANCE = new CharAppender(2);
  }
  
  public CharAppender(final int arity) {
    super(arity);
  }
  
  /**
   * Appends to the builder it is given and returns that same builder, so folds keep one shared
   * instance.
   */
  @Override
  public final Object invoke(final Object builder, final Object character) {
    final StringBuilder sb = (StringBuilder)builder;
    final char c = (Character)character;
    Intrinsics.checkNotNullParameter((Object)sb, "sb");
    return sb.append(c);
  }
}
