package app.core.modules;

import android.content.Context;

import Bc.p_2;

import Cc.I_2;
import Cc.n_2;

import app.content3.ContentManager;
import app.di.context.ComponentContext;
import app.di.factory.FactoryDefinition;
import app.version.BuildConfigProvider;
import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import oc.E_2;

/**
 * Provider body for the ContentServiceApi binding; a new ContentService is built each time it is
 * resolved.
 */
public final class ContentServiceProvider implements p_2 {
    @Override
    public final Object p(final Object p0, final Object p1) {
        final ComponentContext componentContext = (ComponentContext) p0;
        final FactoryDefinition factoryDefinition = (FactoryDefinition) p1;
        // Only the context is used; the definition argument is checked and ignored.
        n_2.e(componentContext, "<this>");
        n_2.e(factoryDefinition, "it");
        // Three unnamed lookups in Context, ContentManager, BuildConfigProvider order; a reorder
        // would fail the casts in ContentServiceFactory.e.
        return ContentServiceFactory.INSTANCE.e(e0_2.g(
                componentContext.resolve(I_2.a.b(Context.class), E_2.a, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))
        ), e0_2.g(
                componentContext.resolve(I_2.a.b(ContentManager.class), E_2.a, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))
        ), e0_2.g(
                componentContext.resolve(I_2.a.b(BuildConfigProvider.class), E_2.a, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))
        ));

    }
}
