/*
 * Checks that the theme colors provider reads a decoded colors configuration. Base values come
 * from the default theme, while per-screen values are looked up by a path of keys into its
 * overrides. Each color entry has light and dark variants, and the device's night qualifier picks
 * between them.
 */
package app.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.allevan.lorroren.color.ColorsConfiguration;
import com.allevan.lorroren.color.DefaultColors;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.Json;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeColorsProviderTest {
    /**
     * Under override, only home.title and home.statusBar exist, so a path to home.subtitle
     * resolves to null.
     */
    private static final String CONFIGURATION = "{\"defaultTheme\":{\"default\":{\"statusBar\":{\"style\":\"dark\","
            + "\"secondaryStyle\":\"light\"}},\"override\":{\"home\":{\"title\":{\"light\":\"#FF000080\","
            + "\"dark\":\"#00FF00\"},\"statusBar\":{\"style\":\"light\"}}}}}";

    private static ThemeColorsProvider configured() {
        ThemeColorsProvider provider = new ThemeColorsProvider();
        provider.setConfiguration(Json.Default.decodeFromString(ColorsConfiguration.Companion.serializer(), CONFIGURATION));
        return provider;
    }

    @Test
    public void colorsComeFromTheConfiguredThemeAndItsOverrides() {
        ThemeColorsProvider provider = configured();

        assertEquals(DefaultColors.StatusBar.Style.Dark, provider.getColors().statusBar.style);
        // The light variant "#FF000080" is expected as 0x80FF0000: its trailing two hex digits
        // become the leading alpha byte.
        assertEquals(Integer.valueOf(0x80FF0000), provider.parseColor(List.of("home", "title")));
        assertNull(provider.parseColor(List.of("home", "subtitle")));
        assertEquals(DefaultColors.StatusBar.Style.Light,
                provider.parseStatusBar(new ArrayList<>(List.of("home", "statusBar"))).style);
    }

    @Test
    @Config(qualifiers = "night")
    public void nightModeTakesTheDarkVariant() {
        // The six-digit dark variant "#00FF00" is expected with full alpha, as 0xFF00FF00.
        assertEquals(Integer.valueOf(0xFF00FF00), configured().parseColor(List.of("home", "title")));
    }
}
