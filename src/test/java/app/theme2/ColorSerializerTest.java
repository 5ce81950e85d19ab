/*
 * Checks ColorSerializer both ways through the default Json instance. Encoding writes the light
 * value as an RGBA hex string and leaves out a null dark value. Decoding reads both strings back
 * into a Color holding ARGB ints.
 */
package app.theme2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.allevan.lorroren.color.Color;

import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ColorSerializerTest {
    @Test
    public void writesLightAsRgbaHexAndReadsAnOptionalDarkBack() {
        // half-transparent red, no dark variant: only "light" is written, alpha last
        assertEquals("{\"light\":\"#FF000080\"}", Json.Default.encodeToString(ColorSerializer.instance, new Color(0x80FF0000, null)));

        // Decoding moves the alpha back to the top byte, so "#00FF00FF" is expected as 0xFF00FF00
        // and "#000000FF" as 0xFF000000.
        Color read = Json.Default.decodeFromString(ColorSerializer.instance, "{\"light\":\"#00FF00FF\",\"dark\":\"#000000FF\"}");

        assertEquals(new Color(0xFF00FF00, 0xFF000000), read);
    }
}
