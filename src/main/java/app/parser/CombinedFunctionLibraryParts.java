/*
 * Removes a pending runnable from a dispatcher's handler: invoke takes its argument as a
 * Throwable, then removes second, cast to a Runnable, from the handler of first.
 */
package app.parser;

import app.dispatch.HandlerDispatcher;

/**
 * The other kind of CombinedFunction, library internals (a coroutine dispatcher's handler
 * callback removal) that nothing constructs; left out of the build.
 */
final class CombinedFunctionLibraryParts {
  final Object first = null;
  final Object second = null;

  /**
   * An argument that is not a Throwable, or null, throws ClassCastException before the removal.
   */
  void invoke(final Object o) {
    Throwable t = null;
        t = (Throwable)o;
        ((HandlerDispatcher)this.first).handler.removeCallbacks((Runnable)this.second);
  }
}
