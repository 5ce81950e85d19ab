/*
 * Writes a list of app review requests back to local storage when invoked with it. The list is
 * encoded as JSON with a Json instance resolved under the "localStorage" qualifier, where the
 * loader resolves one under the Unit qualifier. The resulting text replaces the container's item
 * for the key.
 */
package appreview.storage;

import kotlin.jvm.internal.Reflection;

import app.installation.LocalStorage;
import app.installation.LocalStorageKey;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.appreview.localstorage.AppReviewRequest;

import scope.ComponentContext;

import di.AppComponent;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

import registry.FactoryDefinition;

import kotlinx.serialization.StringFormat;

import kotlinx.serialization.internal.ArrayListSerializer;

public final class AppReviewRequestSaver implements Function1 {
    public final LocalStorage container;
    public final LocalStorageKey key;

    public AppReviewRequestSaver(LocalStorage container, LocalStorageKey key) {
        this.container = container;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        ComponentContext context = AppComponent.current();
        Object[] arguments = new Object[0];
        // Encoding finishes before setItem runs, so a failed encoding leaves the stored item
        // unchanged.
        String itemJson = ((StringFormat) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new FactoryDefinition(Arrays.copyOf(arguments, 0)))))
                .encodeToString(new ArrayListSerializer(AppReviewRequest.Companion.serializer()), obj);
        container.setItem(key, itemJson);
        return Unit.INSTANCE;
    }

}
