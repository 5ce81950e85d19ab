/*
 * Holds only the DeviceInfo given to its constructor, in a public final field; PredicateParser
 * adds no methods.
 */
package parser;

import app.device.DeviceInfo;

/**
 * The bound predicate parser; it keeps the build facts it was built with.
 */
public final class DefaultPredicateParser implements PredicateParser {

    public final DeviceInfo buildConfigProvider;

    public DefaultPredicateParser(DeviceInfo buildConfigProvider) {
        this.buildConfigProvider = buildConfigProvider;
    }
}
