package app.parser;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class Unwrap extends Lambda implements Function1
{
  public static final Unwrap INSTANCE;
  
  static {
    INSTANCE = new Unwrap(1);
  }
  
  public Unwrap(final int arity) {
    super(arity);
  }
  
  /**
   * Wraps the value in a list through CollectionsKt.listOf.
   */
  @Override
  public final Object invoke(final Object t) {
    return CollectionsKt.listOf(t);
  }
}
