/*
 * Produces the value behind the OTARepository binding. invoke looks up an APIProvider, then a
 * FileStore, then a Logger from the ComponentContext. It passes them in that order to
 * ContentClientFactory.INSTANCE, which returns a RemoteOTARepository. The FactoryDefinition
 * argument is null-checked and otherwise ignored.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import registry.FactoryDefinition;
import scope.ComponentContext;
import app.files.FileStore;
import functions.BindingFactory;
import app.httpclient.APIProvider;
import logging.Logger;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

// Resolves the API provider, storage and logger, then builds the remote repository.
public final class ContentClientDefinition implements BindingFactory {
    @Override
    public Object invoke(Object scope, Object params) {
        ComponentContext context = (ComponentContext) scope;
        FactoryDefinition parameters = (FactoryDefinition) params;
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(parameters, "it");
        ContentClientFactory factory = ContentClientFactory.INSTANCE;
        Object[] apiParameters = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        // Every lookup passes the Unit qualifier and a fresh empty FactoryDefinition, so no
        // caller-supplied parameters reach the dependencies.
        Object apiProvider = e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(APIProvider.class), qualifier, new FactoryDefinition(Arrays.copyOf(apiParameters, 0))));
        Object[] storageParameters = new Object[0];
        Object fileStore = e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(FileStore.class), qualifier, new FactoryDefinition(Arrays.copyOf(storageParameters, 0))));
        Object[] loggerParameters = new Object[0];
        // The logger is resolved inside the argument list, after the other two, because Java
        // evaluates arguments left to right.
        return factory.invoke(apiProvider, fileStore, e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Logger.class), qualifier, new FactoryDefinition(Arrays.copyOf(loggerParameters, 0)))));
    }
}
