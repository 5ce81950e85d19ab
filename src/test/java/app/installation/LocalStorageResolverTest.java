/*
 * Robolectric tests of LocalStorageResolver: a URL template's {key} placeholders are filled from
 * the project's storage, the template parser yields each placeholder's key, field, flag and span,
 * and a required key absent from storage is rejected. preferences() opens the same
 * SharedPreferences file on each call, so one resolver's writes are read by a new one.
 */
package app.installation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;
import app.parser.TextParsers;

import di.AppComponent;

import java.lang.reflect.Proxy;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import locale.LocaleSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalStorageResolverTest {
    /**
     * Every call wraps the same private preferences file, so resolvers built from separate calls
     * share their data.
     */
    private static LocalStorage preferences() {
        return new PreferencesStorage(RuntimeEnvironment.getApplication().getSharedPreferences("localStorage", Context.MODE_PRIVATE));
    }

    @Test
    public void aValueStoredInTheProjectsStorageFillsTheUrlOfANewResolver() {
        ServiceContainer container = new ServiceContainer();
        // Binds Json.Default as the singleton Json for code that resolves it through the
        // container.
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> Json.Default);
        // The graph is a LocaleSettings proxy that forwards every call to the container by
        // reflection.
        AppComponent.setGraph((LocaleSettings) Proxy.newProxyInstance(LocaleSettings.class.getClassLoader(),
                new Class<?>[]{LocaleSettings.class}, (proxy, method, args) -> method.invoke(container, args)));
        // The stored text is a JSON string literal, quotes included.
        new LocalStorageResolver("fest", preferences()).projectNode.getStorage().setItem(new LocalStorageKey("device/token"), "\"a b\"");

        // A second resolver over the same file sees the first one's write.
        String url = new LocalStorageResolver("fest", preferences()).resolveUrl("https://example.test/register?token={device/token}");

        // The JSON quotes are dropped and the space is form-encoded as +, giving a+b.
        assertEquals("https://example.test/register?token=a+b", url);
    }

    @Test
    public void theTemplateParserReadsAPlaceholdersKeyFieldFlagAndSpan() {
        // The placeholder holds a key, a ['id'] field and a trailing ? flag.
        List<TemplateParser.Placeholder> placeholders = (List<TemplateParser.Placeholder>) TextParsers.parse("id={user/member['id']?}", TemplateParser.parser);

        assertEquals(1, placeholders.size());
        TemplateParser.Placeholder placeholder = placeholders.get(0);
        assertEquals(new LocalStorageKey("user/member"), placeholder.key);
        assertEquals("id", placeholder.text);
        assertEquals(true, placeholder.enabled);
        // The range is inclusive at both ends, hence last + 1; it spans the braces as well as the
        // key.
        assertEquals("{user/member['id']?}", "id={user/member['id']?}".substring(placeholder.range.getFirst(), placeholder.range.getLast() + 1));
    }

    @Test
    public void aRequiredKeyMissingFromStorageIsRejected() {
        // An empty MemoryStorage, so user/member has no value and the placeholder has no ? flag.
        LocalStorageResolver resolver = new LocalStorageResolver("fest", new MemoryStorage());

        assertThrows(IllegalArgumentException.class, () -> resolver.resolveUrl("https://example.test/{user/member}"));
    }
}
