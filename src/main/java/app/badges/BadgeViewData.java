/*
 * Immutable value holder for one badge's display data: an id, name, description, earned flag and
 * optional image, with equals, hashCode and toString built from all five fields.
 */
package app.badges;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

import hashing.HashCombiner;

import hashing.HashCombiner;

public final class BadgeViewData {
    public final String description;
    public final Drawable image;
    public final String id;
    public final boolean isEarned;
    public final String name;

    /**
     * id, name and description are rejected when null; image is the only field that may be null.
     */
    public BadgeViewData(String id, String name, String description, boolean isEarned, Drawable image) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.name = name;
        this.description = description;
        this.isEarned = isEarned;
        this.image = image;
    }

    /**
     * Two instances are equal only when all five fields match; Intrinsics.areEqual accepts a null
     * image on either side without throwing.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadgeViewData)) {
            return false;
        }
        BadgeViewData badgeViewData = (BadgeViewData) obj;
        if (!Intrinsics.areEqual(this.id, badgeViewData.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, badgeViewData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, badgeViewData.description)) {
            return false;
        }
        if (this.isEarned != badgeViewData.isEarned) {
            return false;
        }
        return Intrinsics.areEqual(this.image, badgeViewData.image);
    }

    /**
     * The id hash times 31 seeds a chain of HashCombiner.combine calls over name, description and
     * isEarned; the image hash, or 0 when image is null, is added to the chained result instead of
     * being folded in.
     */
    public final int hashCode() {
        return (this.image == null ? 0 : this.image.hashCode()) + HashCombiner.combine(HashCombiner.combine(this.description, HashCombiner.combine(this.name, this.id.hashCode() * 31, 31), 31), 31, this.isEarned);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BadgeViewData(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", isEarned=");
        sb.append(this.isEarned);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(')');
        return sb.toString();
    }
}
