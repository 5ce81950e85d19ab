/*
 * Holds one performer row as an immutable value for Room. The class maps to the PerformerEntity
 * table, with id as the primary key, and PerformerDaoImpl stores photos and tags as text through
 * Converters. equals and hashCode use all seven fields, and toString prints them in constructor
 * order.
 */
package app.performers.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

import hashing.HashCombiner;

import java.util.List;

@Entity
public final class PerformerEntity {
    public final String description;

    /**
     * Inserts use OR ABORT, so a second entity with an id that is already stored fails instead of
     * overwriting the stored row.
     */
    @PrimaryKey
    @NonNull
    public final String id;

    public final String name;

    /**
     * A boxed Integer, so a missing order stays null rather than 0.
     */
    public final Integer order;

    public final List<String> photos;

    public final String subtitle;

    public final List<String> tags;

    /**
     * The lists are kept by reference, so later changes a caller makes to them show up in this
     * entity and change its equals and hashCode results.
     */
    public PerformerEntity(String id, String name, String subtitle, String description, Integer order, List<String> photos, List<String> tags) {
        super();
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.order = order;
        this.photos = photos;
        this.tags = tags;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PerformerEntity(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", order=");
        sb.append(this.order);
        sb.append(", photos=");
        sb.append(this.photos);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // id is dereferenced without a null check, so hashCode throws for an entity
        // built with a null id, while equals handles it through Intrinsics.areEqual.
        int result = this.id.hashCode() * 31;
        // name and photos are folded in through HashCombiner.combine with the running value and
        // 31. The other nullable fields are folded in inline as (result plus their hash, or 0 for
        // null) times 31, and tags is added last without a multiply.
        result = HashCombiner.combine(this.name, result, 31);
        result = (result + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31;
        result = (result + (this.description == null ? 0 : this.description.hashCode())) * 31;
        result = (result + (this.order != null ? this.order.hashCode() : 0)) * 31;
        result = HashCombiner.combine(this.photos, result, 31);
        return (this.tags == null ? 0 : this.tags.hashCode()) + result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(object instanceof PerformerEntity)) {
            return false;
        }
        PerformerEntity other = (PerformerEntity) object;
        // Intrinsics.areEqual compares each field in turn and treats two nulls as equal, so entities read back
        // with absent columns still compare by value.
        if (!Intrinsics.areEqual(this.id, other.id)) {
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
        if (!Intrinsics.areEqual(this.order, other.order)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photos, other.photos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, other.tags)) {
            return false;
        }
        return true;
    }
}
