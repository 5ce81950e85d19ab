package app.parser;

import app.collections.Lambda;
import app.core.Unit;
import app.dispatch.HandlerDispatcher;
import app.functions.OneArgFunction;

/**
 * Kind 0 is the logical OR of two predicates; any other kind removes a pending
 * callback from a dispatcher's handler.
 */
public final class CombinedFunction extends Lambda implements OneArgFunction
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
   * Kind 0 short-circuits, so the second predicate runs only when the first returns false. Any
   * other kind casts the argument to Throwable, ignores it, and removes the stored Runnable from
   * the dispatcher's handler.
   */
  @Override
  public final Object invoke(final Object o) {
    final int kind = this.kind;
    Throwable t = null;
    switch (kind) {
      default: {
        t = (Throwable)o;
        ((HandlerDispatcher)this.first).handler.removeCallbacks((Runnable)this.second);
        return Unit.INSTANCE;
      }
      case 0: {
        return (boolean)((OneArgFunction)this.first).invoke(o) || (boolean)((OneArgFunction)this.second).invoke(o);
      }
    }
  }
}
