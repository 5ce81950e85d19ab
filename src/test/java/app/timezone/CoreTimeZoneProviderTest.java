/*
 * Decodes a core configuration JSON with the default Json and stores it in a fresh
 * CoreConfigurationHolder. It checks that CoreTimeZoneProvider reads its timeZone string as a
 * ZoneId, and that retentionSeconds decodes as a long.
 */
package app.timezone;

import static org.junit.Assert.assertEquals;

import app.core.config.CoreConfigurationHolder;

import com.allevan.core.recipe.CoreConfiguration;

import java.time.ZoneId;

import kotlinx.serialization.json.Json;

import org.junit.Test;

public class CoreTimeZoneProviderTest {
    @Test
    public void theBundledCoreConfigurationSetsTheEventTimeZone() {
        String bundled = "{\"timeZone\": \"Europe/Paris\", \"ota\": {\"url\": \"http://localhost:8080/contents\"},"
                + " \"contentConfig\": {\"retentionSeconds\": 604800, \"obsoleteProjects\": []}}";
        CoreConfiguration configuration = Json.Default.decodeFromString(CoreConfiguration.Companion.serializer(), bundled);
        CoreConfigurationHolder holder = new CoreConfigurationHolder();
        // The provider is built over this holder, so the configuration is stored before getZoneId
        // is asked.
        holder.store.setValue(configuration);

        assertEquals(ZoneId.of("Europe/Paris"), new CoreTimeZoneProvider(holder).getZoneId());
        assertEquals(604800L, configuration.contentConfig.retentionSeconds);
    }
}
