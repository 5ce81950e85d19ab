/*
 * Holds only the key constant, built from its name and the number as given.
 */
package counters;

import com.allevan.lorroren.counter.Counter;

/**
 * The keys the maps counters are bound under; a counter widget names one of them in its
 * configuration to get that counter.
 */
public final class CounterKeys {
    /** How many of the user's saved locations ("MyLocations") match a filter. */
    public static final Counter.Key counterKey = new Counter.Key("Maps.Counter.MyLocations", 1);

    /**
     * Private, so the holder is never instantiated.
     */
    private CounterKeys() {
    }
}
