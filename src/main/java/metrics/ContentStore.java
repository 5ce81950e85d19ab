/*
 * Holds a raw LinkedHashMap, so iteration follows key insertion order.
 */
package metrics;

import java.util.LinkedHashMap;

public final class ContentStore {
    public final LinkedHashMap values = new LinkedHashMap();
}
