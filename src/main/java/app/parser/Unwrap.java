package app.parser;

import app.collections.Lambda;
import app.functions.OneArgFunction;
import app.installation.ServiceHelper;

public final class Unwrap extends Lambda implements OneArgFunction
{
  public static final Unwrap INSTANCE;
  
  static {
    INSTANCE = new Unwrap(1);
  }
  
  public Unwrap(final int arity) {
    super(arity);
  }
  
  /**
   * Wraps the value in a list through ServiceHelper.singletonList2.
   */
  @Override
  public final Object invoke(final Object t) {
    return ServiceHelper.singletonList2(t);
  }
}
