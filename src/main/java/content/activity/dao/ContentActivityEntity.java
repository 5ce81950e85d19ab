/*
 * A Room row for one content activity, keyed by id, with value semantics: equals compares all
 * seven fields, hashCode folds them in the same order, and toString lists them. name, photos and
 * tags must be non-null at construction, while subtitle, description and activityOrder may be
 * null.
 */
package content.activity.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import hashing.ListHasher;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

import java.util.List;

@Entity
public final class ContentActivityEntity {
    @PrimaryKey
    public final long id;
    public final String name;
    public final String subtitle;
    public final String description;
    public final List<String> photos;
    public final List<String> tags;
    public final Integer activityOrder;

    /**
     * The parameters put activityOrder second, unlike the field and column order. The
     * checkNotNullParameter calls throw for a null name, photos or tags, so callers must pass real
     * lists.
     */
    public ContentActivityEntity(long id, Integer activityOrder, String name, String subtitle, String description, List<String> photos, List<String> tags) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(photos, "photos");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.photos = photos;
        this.tags = tags;
        this.activityOrder = activityOrder;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ContentActivityEntity)) {
            return false;
        }
        ContentActivityEntity other = (ContentActivityEntity)object;

        long anotherId = other.id;
        // id is a primitive long compared with !=. The other fields go through
        // Intrinsics.areEqual, which treats two nulls as equal and otherwise uses equals, so lists
        // must match element by element in order.
        if (this.id != anotherId) {
            return false;
        }

        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.subtitle, other.subtitle)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.photos, other.photos)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.tags, other.tags)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.activityOrder, other.activityOrder)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Each step adds a field's hash and multiplies by 31. The start is Long.hashCode(id), the
        // XOR of the id's high and low 32 bits; for id 7 this gives 7 * 31 = 217. A null subtitle
        // or description adds 0.
        int result = Long.hashCode(this.id) * 31;
        result = HashCombiner.combine(this.name, result, 31);
        final String subtitle = this.subtitle;
        result = (result + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        final String description = this.description;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        result = ListHasher.combineList(photos, result, 31);
        result = ListHasher.combineList(tags, result, 31);

        final Integer activityOrder = this.activityOrder;
        // The last field is added without a final multiplication.
        result = result + (activityOrder == null ? 0 : activityOrder.hashCode());
        return result;
    }

    public String toString() {
        return "ContentActivityEntity(id=" + this.id + ", name=" + this.name + ", subtitle=" + this.subtitle + ", description=" + this.description + ", photos=" + this.photos + ", tags=" + this.tags + ", activityOrder=" + this.activityOrder + ")";
    }
}
