package app.parser;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class CharAsString extends Lambda implements Function1
{
  public static final CharAsString INSTANCE;
  
  static {
    INSTANCE = new CharAsString(1);
  }
  
  public CharAsString(final int arity) {
    super(arity);
  }
  
  /**
   * Turns a Character into a one-character String, the same way CharToString does.
   */
  @Override
  public final Object invoke(final Object c) {
    return String.valueOf(((Character)c).charValue());
  }
}
