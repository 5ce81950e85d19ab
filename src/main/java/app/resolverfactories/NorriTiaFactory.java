/*
 * Builds a new ConcreteNorriTia on each invoke of its bindProvider binding, from two lookups in
 * the receiver context: the ContentRepository and the OTAContentRepository.
 */
package app.resolverfactories;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.e0_2;

import app.content3.ContentRepository;
import app.solsaria.ConcreteNorriTia;
import ota.OTAContentRepository;
import registry.FactoryDefinition;
import scope.ComponentContext;

/**
 * Builds the project switcher (kind 6) over the content repository and the OTA content repository
 * bound in the receiver; both are resolved when it is built.
 */
public final class NorriTiaFactory implements Function2 {
    public final int kind;

    public NorriTiaFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentContext context = (ComponentContext) receiver;
        FactoryDefinition it = (FactoryDefinition) parameters;
        Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        ContentRepository contentRepository = (ContentRepository) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        // The ContentRepository is resolved first. If this second lookup then fails, the first
        // result is simply dropped and nothing is built.
        OTAContentRepository otaContentRepository = (OTAContentRepository) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(OTAContentRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        // The constructor takes the content repository first and the OTA one second. Each invoke
        // gives a new instance, even when the context returns the same repositories.
        return new ConcreteNorriTia(contentRepository, otaContentRepository);
    }
}
