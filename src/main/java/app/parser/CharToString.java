package app.parser;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class CharToString extends Lambda implements Function1
{
  public static final CharToString INSTANCE;
  
  static {
    INSTANCE = new CharToString(1);
  }
  
  public CharToString(final int arity) {
    super(arity);
  }
  
  /**
   * Turns a Character into a one-character String, for example 'a' becomes "a".
   */
  @Override
  public final Object invoke(final Object c) {
    return String.valueOf(((Character)c).charValue());
  }
}
