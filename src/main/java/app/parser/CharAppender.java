package app.parser;

import app.collections.Intrinsics;
import app.collections.Lambda;
import app.functions.BindingFactory;

public final class CharAppender extends Lambda implements BindingFactory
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
