package app.parser;

import app.collections.Lambda;
import app.functions.OneArgFunction;

public final class CharToString extends Lambda implements OneArgFunction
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
