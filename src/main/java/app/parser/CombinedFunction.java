package app.parser;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 is the logical OR of two predicates; any other kind returns Unit.
 */
public final class CombinedFunction extends Lambda implements Function1
{
  public final int kind;
  public final Object first;
  public final Object second;

  public CombinedFunction(final int kind, final Object first, final Object second) {
    super(1);
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  /**
   * Kind 0 short-circuits, so the second predicate runs only when the first returns false.
   */
  @Override
  public final Object invoke(final Object o) {
    final int kind = this.kind;
    Throwable t = null;
    switch (kind) {
      default: {
        return Unit.INSTANCE;
      }
      case 0: {
        return (boolean)((Function1)this.first).invoke(o) || (boolean)((Function1)this.second).invoke(o);
      }
    }
  }
}
