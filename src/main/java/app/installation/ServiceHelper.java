package app.installation;

import app.collections.ArrayAsCollection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.concurrent.Completer;
import app.concurrent.SafeFuture;

import app.containers.builders.ListBuilder;

import app.coroutines.Deferred;

import app.di.container.ComponentScope;

import registry.AutomationHost;

import feature.Feature;

import functions.BindingFactory;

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

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Kind 7 and every other kind read different suppliers in get().
 */
public class ServiceHelper implements H3_2, ServiceProvider {
  public final int kind;

  public ServiceHelper(int i) {
    this.kind = i;
  }

  @Override
  public I3_2 a(Class cls) {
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
    return false;
  }
    /**
     * The completer is linked to the future before registering the handler, so completion can
     * reach the future even if the deferred is already done.
     */
    public static SafeFuture toListenableFuture(Deferred deferred) {
        Completer completer = new Completer<>();
        SafeFuture future = new SafeFuture<>(completer);
        completer.b = future;
        completer.a = ListenableFutureAdapter.class;
        try {
            deferred.C(new CompletionHandler(2, completer, deferred));
            completer.a = "Deferred.asListenableFuture";
        } catch (Exception e) {
            // A failure to register the handler fails the returned future instead of throwing.
            future.w.o(e);
        }
        return future;
    }
    public static final void registerFeature(AutomationHost automationHost, FeatureKey featureKey, BindingFactory bindingFactory) {
        Intrinsics.checkNotNullParameter(automationHost, "<this>");
        Intrinsics.checkNotNullParameter(featureKey, "featureKey");
        automationHost.declare(Reflection.getOrCreateKotlinClass(Feature.class), ComponentScope.PROVIDER, featureKey, bindingFactory);
    }
    /**
     * Seals the builder; an empty one is swapped for the shared empty instance.
     */
    public static ListBuilder closeIfEmpty(ListBuilder builder) {
        builder.v();
        builder.x = true;
        return builder.w <= 0 ? ListBuilder.y : builder;
    }
    public static ListBuilder newBuffer() {
        return new ListBuilder<>(10);
    }
    public static final boolean hasLayoutParent(LayoutNode node) {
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
        Intrinsics.checkNotNullParameter(array, "array");
        return new ArrayAsCollection<>(array);
    }
    public static List singletonList2(Object obj) {
        List listSingletonList = Collections.singletonList(obj);
        Intrinsics.checkNotNullExpressionValue(listSingletonList, "singletonList(...)");
        return listSingletonList;
    }
    /**
     * Every module the provider finds (KibaApplication's feature modules, through the service
     * loader), in the order it gives them.
     */
    public static final List load(Iterable provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        ArrayList modules = new ArrayList();
        for (Object module : provider) {
            modules.add(module);
        }
        return modules;
    }
}
