/*
 * Declares a factory that turns a config input into a configuration builder.
 */
package app.navigation2;

import app.configuration.Configuration;

import app.input.ConfigInput;

public interface ConfigBuilderFactory {
    Configuration.Builder newBuilder(ConfigInput config);
}
