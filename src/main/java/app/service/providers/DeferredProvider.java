/*
 * Deferred lookup whose single method a() acts by variant. Variants 0 and 1 resolve a
 * WidgetProvider or a TextTranslator from the ComponentContext held in target, using argument as
 * qualifier and params as the factory arguments. Every other variant reads a list for proto and
 * kind through owner. The fields are set once and cast in a(), so their runtime types must match
 * the variant.
 */
package app.service.providers;

import Bc.a_2;

import Cc.I_2;
import Cc.n_2;

import Ed.H_2;
import Ed.K_2;

import com.google.android.gms.internal.measurement.e0_2;

import component.ComponentContext;
import definition.FactoryDefinition;
import app.translation.TextTranslator;
import widgets2.WidgetProvider;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import pc.x;

import sd.p_2;

public final class DeferredProvider implements a_2 {

  public final int variant;
  public final Object target;
  public final Object argument;
  public final Serializable params;

  public DeferredProvider(Object target, Object argument, Serializable params, int variant) {
    this.variant = variant;
    this.target = target;
    this.argument = argument;
    this.params = params;
  }

  @Override
  public final Object a() {
    switch (this.variant) {
      case 0: {
        Object[] args = (Object[]) this.params;
        // Arrays.copyOf gives the FactoryDefinition its own copy of the stored arguments, so the
        // stored array is not shared.
        return e0_2.g(((ComponentContext) this.target).resolve(I_2.a.b(WidgetProvider.class), this.argument,
                new FactoryDefinition(Arrays.copyOf(args, args.length))));
      }
      case 1: {
        ComponentContext componentContext = (ComponentContext) this.target;
        Object qualifier = this.argument;
        Object[] args = (Object[]) this.params;
        return e0_2.g(componentContext.resolve(I_2.a.b(TextTranslator.class), qualifier,
                new FactoryDefinition(Arrays.copyOf(args, args.length))));
      }
      // Here target, argument and params must be an H_2, a p_2 and an Ed.d_2, and each is
      // null-checked before use.
      default: {
        H_2 owner = (H_2) this.target;
        p_2 proto = (p_2) this.argument;
        n_2.e(owner, "this$0");
        n_2.e(proto, "$proto");
        Ed.d_2 kind = (Ed.d_2) this.params;
        n_2.e(kind, "$kind");
        List<Tc.b_2> annotations = null;
        K_2 container = owner.a(owner.a.c);
        if (container != null) {
          annotations = owner.a.a.e.g(container, proto, kind);
        }
        // Without a container or a result, an empty list is returned.
        return annotations == null ? x.v : annotations;
      }
    }
  }
}
