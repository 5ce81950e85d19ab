/*
 * The class answers the H3_2 and ServiceProvider calls: get() picks a supplier by the kind fixed
 * at construction, and a and c refuse every class. The static helpers beside it share no state
 * with it or with each other. One adapts a Deferred to a SafeFuture driven by a Completer, two
 * create or seal ListBuilder buffers, one tests a LayoutNode against its parent, and one wraps an
 * array as a collection.
 */
package app.installation;

import app.collections.ArrayAsCollection;
import app.concurrent.Completer;
import app.concurrent.SafeFuture;
import app.containers.builders.ListBuilder;
import app.coroutines.Deferred;
import app.layout.LayoutNode;
import app.services.ServiceProvider;
import app.ui.nav.CompletionHandler;
import app.work.ListenableFutureAdapter;
import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.e5_2;
import com.google.android.gms.internal.measurement.f5_2;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.android.gms.internal.measurement.z4_2;
import kotlin.jvm.internal.Intrinsics;

// Library internals that R8 merged into ServiceHelper (a Play services protobuf message-info
// factory and flag supplier, future and collection helpers), moved here out of the build: nothing
// in the app calls them, and they need those libraries' shaded internals.
/**
 * Kind 7 and every other kind read different suppliers in get().
 */
class ServiceHelperLibraryParts implements H3_2, ServiceProvider {
  public final int kind;

  public ServiceHelper(int i) {
    this.kind = i;
  }

  @Override
  public I3_2 a(Class cls) {
    // Every call throws, whatever class is passed, so a caller must never route per-class lookups
    // through this object.
    throw new IllegalStateException("This should never be called.");
  }

  @Override
  public Object get() {
    switch (this.kind) {
      case 7:
        return ((z4_2) w4_2.w.get()).s();
      default:
        return ((e5_2) f5_2.w.get()).a();
    }
  }

  @Override
  public boolean c(Class cls) {
    // Reports false for every class.
    return false;
  }
    /**
     * The completer is linked to the future before registering the handler, so completion can
     * reach the future even if the deferred is already done.
     */
    public static SafeFuture toListenableFuture(Deferred deferred) {
        // The future wraps the completer and the completer keeps the future in b, so each side can
        // reach the other once the handler fires.
        Completer completer = new Completer<>();
        SafeFuture future = new SafeFuture<>(completer);
        completer.b = future;
        completer.a = ListenableFutureAdapter.class;
        try {
            deferred.C(new CompletionHandler(2, completer, deferred));
            // Reached only when registering the handler returned normally; if it threw, a keeps
            // the adapter class it was given above.
            completer.a = "Deferred.asListenableFuture";
        } catch (Exception e) {
            // A failure to register the handler fails the returned future instead of throwing.
            future.w.o(e);
        }
        return future;
    }
    /**
     * Seals the builder; an empty one is swapped for the shared empty instance.
     */
    public static ListBuilder closeIfEmpty(ListBuilder builder) {
        // The same builder is returned only when w is positive, so callers must use the return
        // value rather than keep their own reference.
        builder.v();
        builder.x = true;
        return builder.w <= 0 ? ListBuilder.y : builder;
    }
    public static ListBuilder newBuffer() {
        // Each call gives a new builder constructed with 10; nothing is shared between calls.
        return new ListBuilder<>(10);
    }
    public static final boolean hasLayoutParent(LayoutNode node) {
        // A node whose x is null is never counted, whatever its parent holds; for example, x set,
        // parent's x set and U.b false gives false.
        if (node.x != null) {
            LayoutNode parent = node.w();
            // True when the node has x set and either its parent lacks x or the node's U.b flag is
            // set.
            if ((parent != null ? parent.x : null) == null || node.U.b) {
                return true;
            }
        }
        return false;
    }
    public static final ArrayAsCollection wrapArray(Object[] array) {
        // A null array fails here with the Kotlin null-parameter exception before any wrapper is
        // built.
        Intrinsics.checkNotNullParameter(array, "array");
        return new ArrayAsCollection<>(array);
    }
}
