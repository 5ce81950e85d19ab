package app.core.modules;

import Bc.p_2;

import Cc.I_2;
import Cc.n_2;

import app.core.config.CoreConfigurationHolder;
import app.di.context.ComponentContext;
import app.di.factory.FactoryDefinition;
import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import oc.E_2;

/**
 * Provider body for the "recipe" binding; builds a fresh CoreRecipe per resolve.
 */
public final class RecipeProvider implements p_2 {
    @Override
    public final Object p(final Object p0, final Object p1) {
        final ComponentContext componentContext = (ComponentContext) p0;
        final FactoryDefinition factoryDefinition = (FactoryDefinition) p1;
        // Only the context is used; the definition argument is checked and ignored.
        n_2.e(componentContext, "<this>");
        n_2.e(factoryDefinition, "it");
        // The holder is resolved unnamed, so every recipe shares the singleton configuration.
        return RecipeFactory.INSTANCE.f(e0_2.g(
                componentContext.resolve(I_2.a.b(CoreConfigurationHolder.class), E_2.a, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))
        ));

    }
}
