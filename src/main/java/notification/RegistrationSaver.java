/*
 * Persists a Registration under its key. invoke resolves Json with the "localStorage" qualifier,
 * encodes the value with the nullable Registration serializer, and stores the text in the
 * container.
 */
package notification;

import di.AppComponent;

import kotlin.jvm.internal.Reflection;

import app.installation.LocalStorage;
import app.installation.LocalStorageKey;

import registry.FactoryDefinition;

import scope.ComponentContext;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.notification.repository.Registration;

import java.util.Arrays;

import kotlin.Unit;

public final class RegistrationSaver implements kotlin.jvm.functions.Function1 {
    public final LocalStorage container;
    public final LocalStorageKey key;

    public RegistrationSaver(LocalStorage container, LocalStorageKey key) {
        this.container = container;
        this.key = key;
    }

    @Override
    public Object invoke(Object value) {
        ComponentContext componentContext = AppComponent.context();
        Object[] parameters = new Object[0];
        // Passing null writes the text of JSON null under the key; RegistrationLoader then reads
        // it back as its default.
        String data = ((kotlinx.serialization.StringFormat) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), "localStorage", new FactoryDefinition(Arrays.copyOf(parameters, 0)))))
                .encodeToString((kotlinx.serialization.KSerializer) kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(Registration.Companion.serializer()), value);
        this.container.setItem(this.key, data);
        return Unit.INSTANCE;
    }
}
