/*
 * Checks two key types. A FeatureKey decoded from link JSON finds a binding registered under an
 * equal FeatureKey. A ContentRecipeKey decodes its name and implementation and exposes info with
 * version 1. The first test loads an anonymous Assembly whose register binds an object under
 * FeatureKey("LorroRen.Search", 1), then resolves with a separately decoded key, so the lookup
 * depends on key equality rather than identity.
 */
package keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;
import app.di2.Assembly;

import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import java.util.Collections;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.Json;

import org.junit.Test;

import registry.AutomationHost;
import registry.FactoryDefinition;

import scope.ComponentContext;

public class BaseKeyTest {
    @Test
    public void featureBoundUnderItsKeyIsFoundWithTheKeyOfALink() {
        Object feature = new Object();
        ServiceContainer container = new ServiceContainer();
        container.loadAssemblies(Collections.singletonList(new Assembly() {
            @Override
            public void register(AutomationHost registrar) {
                registrar.bind(Reflection.getOrCreateKotlinClass(Object.class), ComponentScope.SINGLETON,
                        new FeatureKey("LorroRen.Search", 1), (context, params) -> feature);
            }

            @Override
            public void resolveDependencies(ComponentContext resolver) {
            }
        }));

        FeatureKey fromLink = Json.Default.decodeFromString(FeatureKey.Companion.serializer(), "{\"name\":\"LorroRen.Search\",\"version\":1}");
        // The factory returns the captured object, so assertSame passes only if resolve reaches
        // that binding.
        assertSame(feature, container.resolve(Reflection.getOrCreateKotlinClass(Object.class), fromLink, new FactoryDefinition()).value);
    }

    @Test
    public void recipeKeyDecodesWithVersionOneAndItsInfo() {
        // "implementation":2 fills the second constructor argument, while info's version stays 1,
        // as asserted below.
        ContentRecipeKey key = Json.Default.decodeFromString(ContentRecipeKey.Companion.serializer(), "{\"name\":\"news\",\"implementation\":2}");
        assertEquals(new ContentRecipeKey("news", 2), key);
        assertEquals("news", key.getInfo().getName());
        assertEquals(1, key.getInfo().getVersion());
    }
}
