/*
 * Decodes a maps configuration string with MapsConfigDecoder and checks the locations map it
 * yields. Json is bound in the container that AppComponent's graph forwards to.
 */
package app.maps3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;

import com.allevan.maps.recipe.LocationDetailConfigurationData;
import com.allevan.maps.recipe.MapsConfiguration;

import di.AppComponent;

import java.lang.reflect.Proxy;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import locale.LocaleSettings;

import model.SerializableModel;

import org.junit.Test;

public class MapsConfigDecoderTest {
    @Test
    public void theMapsFileDecodesIntoItsLocationsById() {
        ServiceContainer container = new ServiceContainer();
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> Json.Default);
        // The graph is a proxy that invokes each called method on the container, which works only
        // for methods the container's class implements.
        AppComponent.setGraph((LocaleSettings) Proxy.newProxyInstance(LocaleSettings.class.getClassLoader(),
                new Class<?>[]{LocaleSettings.class}, (proxy, method, args) -> method.invoke(container, args)));
        // the decoder MapsRecipe reads the "maps" content file with
        MapsConfigDecoder decoder = new MapsConfigDecoder(1, SerializableModel.Companion, SerializableModel.LogCompanion.class,
                "decodeFromString", "decodeFromString(Ljava/lang/String;)Ljava/lang/Object;", 0);

        // The decoder is a reference to SerializableModel.Companion's decodeFromString taking a
        // String, and invoke passes the JSON to it.
        MapsConfiguration configuration = (MapsConfiguration) decoder.invoke("{\"locations\":{"
                + "\"main-stage\":{\"name\":\"Main stage\",\"subtitle\":\"Open air\",\"tags\":[\"stage\"],\"order\":1},"
                + "\"food-court\":{\"name\":\"Food court\",\"images\":[\"food.jpg\"]}}}");

        // Locations keep the order in which they appear in the file.
        assertEquals(List.of("main-stage", "food-court"), List.copyOf(configuration.locations.keySet()));
        LocationDetailConfigurationData stage = configuration.locations.get("main-stage");
        assertEquals("Open air", stage.subtitle);
        assertEquals(List.of("stage"), stage.tags);
        assertEquals(Integer.valueOf(1), stage.order);
        // Fields a location leaves out stay null, as order does for food-court.
        assertNull(configuration.locations.get("food-court").order);
    }
}
