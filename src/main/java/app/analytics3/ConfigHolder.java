/*
 * Keeps a single ConfigStore reference, fixed once at construction.
 */
package app.analytics3;

import core.ConfigStore;

public final class ConfigHolder {
    public final ConfigStore config;

    public ConfigHolder(ConfigStore configStore) {
        this.config = configStore;
    }
}
