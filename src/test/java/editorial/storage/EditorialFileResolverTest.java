/*
 * Checks that EditorialFileResolver maps a page name to a file Uri in its directory, using the
 * translated name first and the given name as a fallback. It returns null while no directory is
 * set or when no file matches. translator builds a TextTranslator over a map: translate returns
 * null for absent keys, and translateOrKey returns the key itself.
 */
package editorial.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;

import app.translation.TextTranslator;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditorialFileResolverTest {
    private static TextTranslator translator(Map<String, String> texts) {
        return new TextTranslator() {
            @Override
            public String translate(String key) {
                return texts.get(key);
            }

            @Override
            public String translateOrKey(String key) {
                return texts.getOrDefault(key, key);
            }
        };
    }

    @Test
    public void resolvesTheTranslatedPageAndFallsBackToTheGivenName() throws Exception {
        File directory = Files.createTempDirectory("editorial").toFile();
        File german = new File(directory, "about_de.html");
        File plain = new File(directory, "faq.html");
        german.createNewFile();
        plain.createNewFile();
        // about.html translates to about_de.html; faq.html is not in the map, so translateOrKey
        // gives it back unchanged.
        EditorialFileResolver resolver = new EditorialFileResolver(translator(Map.of("about.html", "about_de.html")));

        // No directory is set yet, so even a name whose file will exist resolves to null.
        assertNull(resolver.resolveUri("about.html"));
        resolver.setDirectory(directory.getPath());

        assertEquals(Uri.fromFile(german), resolver.resolveUri("about.html"));
        assertEquals(Uri.fromFile(plain), resolver.resolveUri("faq.html"));
        // missing.html translates to itself, and no file has that name.
        assertNull(resolver.resolveUri("missing.html"));
    }
}
