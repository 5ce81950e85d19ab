/*
 * Checks that a LocalizationConfiguration is encoded by toJson with the Json bound in the
 * container, which is reached through the app graph proxy. It also checks that
 * SerializableModel.Companion.decode turns that text back into an equal object. Json.Default is
 * bound under the Unit qualifier only.
 */
package model;

import static org.junit.Assert.assertEquals;

import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;

import com.allevan.core.localization.recipe.LocalizationConfiguration;

import di.AppComponent;

import java.lang.reflect.Proxy;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import locale.LocaleSettings;

import org.junit.Test;

public class SerializableModelTest {
    @Test
    public void encodesAModelWithTheGraphsJsonAndDecodesItBack() {
        ServiceContainer container = new ServiceContainer();
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> Json.Default);
        // the root graph resolves from the container
        AppComponent.setGraph((LocaleSettings) Proxy.newProxyInstance(LocaleSettings.class.getClassLoader(),
                new Class<?>[]{LocaleSettings.class}, (proxy, method, args) -> method.invoke(container, args)));
        LocalizationConfiguration configuration = new LocalizationConfiguration("de", List.of("de", "en"));

        String json = configuration.toJson();

        // The keys appear in property declaration order, defaultLocale then locales.
        assertEquals("{\"defaultLocale\":\"de\",\"locales\":[\"de\",\"en\"]}", json);
        // The decoded object must equal the original, so every field survives the round trip.
        assertEquals(configuration, SerializableModel.Companion.decode(LocalizationConfiguration.Companion.serializer(), json));
    }
}
