/*
 * Builds a ConcreteOTAManager for its bindProvider binding. It resolves the OTA repository,
 * content repository, run configuration and core configuration holder from the receiver context.
 * It then takes the OTA url from the holder's current core configuration and, only when that url
 * is present, resolves a Logger and builds the manager.
 */
package app.resolverfactories;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.google.android.gms.internal.measurement.e0_2;

import app.content3.ContentRepository;
import app.core.config.CoreConfigurationHolder;
import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.core.content.ota.ConcreteOTAManager;
import com.allevan.core.recipe.CoreConfiguration;
import logging.Logger;
import ota.repository.OTARepository;
import registry.FactoryDefinition;
import scope.ComponentContext;

/**
 * Builds the OTA content repository (kind 9): the OTA manager over the OTA repository, the content
 * repository and the run configuration's content, at the OTA url of the current core
 * configuration; without one (no content applied yet) it fails.
 */
public final class OTAContentRepositoryFactory implements Function2 {
    public final int kind;

    public OTAContentRepositoryFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentContext context = (ComponentContext) receiver;
        FactoryDefinition it = (FactoryDefinition) parameters;
        Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        OTARepository otaRepository = (OTARepository) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(OTARepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        ContentRepository contentRepository = (ContentRepository) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        RunConfiguration configuration = (RunConfiguration) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(RunConfiguration.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        // All four lookups run before any check, so they happen even when this invoke then throws.
        CoreConfigurationHolder holder = (CoreConfigurationHolder) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        // The core configuration is read once, as the flow's value at build time; a configuration
        // applied later does not change the url of a manager already built.
        CoreConfiguration coreConfiguration = (CoreConfiguration) ((MutableStateFlow) holder.state).getValue();
        // Every link of coreConfiguration.ota.url must be non-null. For example, a configuration
        // whose ota is set but whose url is null falls through to the exception.
        if (coreConfiguration != null && coreConfiguration.ota != null && coreConfiguration.ota.url != null) {
            // The Logger is resolved only on this success path.
            Logger logger = (Logger) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
            return new ConcreteOTAManager(otaRepository, contentRepository, configuration.getContent(), coreConfiguration.ota.url, logger);
        }
        throw new IllegalStateException("A content should be applied before instantiating ConcreteOTAManager");
    }
}
