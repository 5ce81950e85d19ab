/*
 * Supplies a content archive opener to the container. invoke resolves a ZipArchiveOperations and
 * then a Json from the given ComponentContext and passes both to ArchiveFactory.INSTANCE, which
 * returns a new ContentArchiveOpener. The incoming FactoryDefinition is only null-checked; none of
 * its values reach the dependencies.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import registry.FactoryDefinition;
import scope.ComponentContext;
import functions.BindingFactory;
import kotlinx.serialization.json.Json;
import app.zip.ZipArchiveOperations;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

// Resolves the zip client and the JSON codec, then builds the content archive.
public final class ArchiveDefinition implements BindingFactory {
    @Override
    public Object invoke(Object scope, Object params) {
        ComponentContext context = (ComponentContext) scope;
        FactoryDefinition parameters = (FactoryDefinition) params;
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(parameters, "it");
        ArchiveFactory factory = ArchiveFactory.INSTANCE;
        Object[] zipParameters = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        // The lookup uses the Unit qualifier and an empty FactoryDefinition, since Arrays.copyOf
        // with length 0 yields an empty array. A resolved object of the wrong type fails with
        // ClassCastException inside ArchiveFactory.invoke.
        Object zipClient = e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ZipArchiveOperations.class), qualifier, new FactoryDefinition(Arrays.copyOf(zipParameters, 0))));
        Object[] jsonParameters = new Object[0];
        return factory.invoke(zipClient, e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Json.class), qualifier, new FactoryDefinition(Arrays.copyOf(jsonParameters, 0)))));
    }
}
