/*
 * Value key for a pin bitmap, built from its type, background and glyph colours, glyph name and
 * selected flag. GeoMapPresenter's pinCache is keyed by it, so two keys find the same bitmap only
 * when all five fields match.
 */
package geomap;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

public final class PinIconKey {
    public final String type;
    public final int backgroundColor;
    public final int glyphColor;
    public final String glyphName;
    public final boolean selected;

    public PinIconKey(String type, int i, int i2, String str, boolean z) {
        // type must be non-null. glyphName may be null; a null name equals only another null and
        // adds 0 to the hash.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.backgroundColor = i;
        this.glyphColor = i2;
        this.glyphName = str;
        this.selected = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PinIconKey)) {
            return false;
        }
        PinIconKey pinIconKey = (PinIconKey) obj;
        if (!Intrinsics.areEqual(this.type, pinIconKey.type)) {
            return false;
        }
        if (this.backgroundColor != pinIconKey.backgroundColor) {
            return false;
        }
        if (this.glyphColor != pinIconKey.glyphColor) {
            return false;
        }
        return Intrinsics.areEqual(this.glyphName, pinIconKey.glyphName) && this.selected == pinIconKey.selected;
    }

    @Override
    public final int hashCode() {
        // Every field that equals compares also feeds the hash, so equal keys always hash alike.
        // HashCombiner folds in the first three fields, then the glyph name and selected flag are
        // added.
        int hash = HashCombiner.combine(this.glyphColor, HashCombiner.combine(this.backgroundColor, this.type.hashCode() * 31, 31), 31);
        String str = this.glyphName;
        return Boolean.hashCode(this.selected) + ((hash + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "ImageProperties(type=" + this.type + ", backgroundColor=" + this.backgroundColor + ", glyphColor=" + this.glyphColor + ", glyphName=" + this.glyphName + ", selected=" + this.selected + ")";
    }
}
