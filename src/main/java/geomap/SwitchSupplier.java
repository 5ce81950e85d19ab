package geomap;

import app.locations.list.LocationListDefaults;

import com.allevan.lorroren.color.ColorNode;

import functions.Loader;

import util.random.RandomSource;

/**
 * One Loader per kind: 0 yields a random long from the thread-local source, 1 the default location
 * list, any other value the default palette colour.
 */
public final class SwitchSupplier implements Loader {
    public final int kind;

    public SwitchSupplier(int i) {
        this.kind = i;
    }

    @Override // functions.Loader
    public final Object get() {
        switch (this.kind) {
            case 0:
                RandomSource.Companion companion = RandomSource.Companion;
                companion.getClass();
                return RandomSource.localRandom.get().nextLong();
            case 1:
                return LocationListDefaults.create();
            default:
                ColorNode.Companion.getClass();
                return ColorNode.ColorNodeCompanion.defaultColors().palette.color;
        }
    }
}
