/*
 * Binding factory for ContentServiceApi. It resolves a Context, a ContentRepository and a
 * DeviceInfo from the component context and hands them to ContentServiceFactory, which constructs
 * a new ContentService on every run.
 */
package app.core.modules;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.content3.ContentRepository;
import scope.ComponentContext;
import registry.FactoryDefinition;
import app.device.DeviceInfo;
import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlin.Unit;

public final class ContentServiceProvider implements Function2 {
    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final ComponentContext componentContext = (ComponentContext) p0;
        final FactoryDefinition factoryDefinition = (FactoryDefinition) p1;
        // A null context or definition throws NullPointerException naming "<this>" or "it" before
        // any lookup happens.
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        // Each dependency is looked up by its Kotlin class, with Unit.INSTANCE as qualifier and an
        // empty parameter array. Java evaluates the three lookups left to right. They must stay in
        // context, repository, device order to match the positional casts in
        // ContentServiceFactory.invoke.
        return ContentServiceFactory.INSTANCE.e(e0_2.g(
                componentContext.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))
        ), e0_2.g(
                componentContext.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))
        ), e0_2.g(
                componentContext.resolve(Reflection.getOrCreateKotlinClass(DeviceInfo.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))
        ));

    }
}
