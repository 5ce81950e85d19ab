/*
 * Supplies the zone id from the current core configuration, falling back to the application-wide
 * zone when there is no configuration or no time zone string.
 */
package app.timezone;

import kotlin.jvm.internal.Intrinsics;
import di.AppComponent;
import app.core.config.CoreConfigurationHolder;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.allevan.core.recipe.CoreConfiguration;

import java.time.ZoneId;

public final class CoreTimeZoneProvider implements TimeZoneProvider {
    public final CoreConfigurationHolder configHolder;

    public CoreTimeZoneProvider(CoreConfigurationHolder coreConfigurationHolder) {
        Intrinsics.checkNotNullParameter(coreConfigurationHolder, "coreConfigHolder");
        this.configHolder = coreConfigurationHolder;
    }

    @Override
    public final ZoneId getZoneId() {
        ZoneId zoneId;
        // The state flow is read on every call, so a configuration update takes effect on the next
        // call.
        CoreConfiguration coreConfiguration = (CoreConfiguration) ((MutableStateFlow) this.configHolder.configRef).getValue();
        if (coreConfiguration != null) {
            String timeZone = coreConfiguration.timeZone;
            if (timeZone != null) {
                // ZoneId.of throws DateTimeException for a malformed or unknown id, so a bad
                // string like "Mars/Base" propagates instead of falling back. A valid string such
                // as "Europe/Berlin" yields that region.
                zoneId = ZoneId.of(timeZone);
                if (zoneId != null) {
                    return zoneId;
                }
            }
        }
        // No time zone configured: use the application-wide default.
        zoneId = AppComponent.get().getZoneId();
        return zoneId;
    }
}
