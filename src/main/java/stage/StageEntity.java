/*
 * Holds one stage as a Room table row keyed by stage id. name, photos and tags are required;
 * subtitle, detail link and order may be null. equals, hashCode and toString cover all seven
 * fields. getId and getOrder expose the id and the order under shorter names.
 */
package stage;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import hashing.HashCombiner;

import java.util.List;

import listhashing.ListHash;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class StageEntity {
    /**
     * The stageId field maps to the column "id", the name the select and insert statements use.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    public final long stageId;
    public final String name;
    public final String subtitle;
    public final List<String> photos;
    public final List<String> tags;
    public final String stageDetailLink;
    public final Integer stageOrder;

    /**
     * The parameter order differs from the column order: stageOrder comes second, before name, so
     * positional calls must follow this signature.
     */
    public StageEntity(long stageId, Integer stageOrder, String name, String subtitle, String stageDetailLink, List<String> photos, List<String> tags) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(photos, "photos");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.stageId = stageId;
        this.name = name;
        this.subtitle = subtitle;
        this.photos = photos;
        this.tags = tags;
        this.stageDetailLink = stageDetailLink;
        this.stageOrder = stageOrder;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StageEntity)) {
            return false;
        }
        StageEntity stageEntity = (StageEntity) obj;
        return this.stageId == stageEntity.stageId && Intrinsics.areEqual(this.name, stageEntity.name) && Intrinsics.areEqual(this.subtitle, stageEntity.subtitle) && Intrinsics.areEqual(this.photos, stageEntity.photos) && Intrinsics.areEqual(this.tags, stageEntity.tags) && Intrinsics.areEqual(this.stageDetailLink, stageEntity.stageDetailLink) && Intrinsics.areEqual(this.stageOrder, stageEntity.stageOrder);
    }

    public final int hashCode() {
        // The hash is a chain with multiplier 31 over the fields in order id, name, subtitle,
        // photos, tags, link and order. HashCombiner folds in the name and ListHash folds in the
        // two lists.
        int nameHash = HashCombiner.combine(this.name, Long.hashCode(this.stageId) * 31, 31);
        String subtitle = this.subtitle;
        // A null subtitle adds 0 before the photos and tags are folded in.
        int listsHash = ListHash.combine(this.tags, ListHash.combine(this.photos, (nameHash + (subtitle == null ? 0 : subtitle.hashCode())) * 31, 31), 31);
        String stageDetailLink = this.stageDetailLink;
        // A null detail link adds 0, and the running total is then multiplied by 31 once more.
        int linkHash = (listsHash + (stageDetailLink == null ? 0 : stageDetailLink.hashCode())) * 31;
        Integer stageOrder = this.stageOrder;
        // A null order adds 0, so the last field is added without a final multiplication.
        return linkHash + (stageOrder != null ? stageOrder.hashCode() : 0);
    }

    public final String toString() {
        return "StageEntity(id=" + this.stageId + ", name=" + this.name + ", subtitle=" + this.subtitle + ", photos=" + this.photos + ", tags=" + this.tags
                + ", stageDetailLink=" + this.stageDetailLink + ", stageOrder=" + this.stageOrder + ")";
    }

    // the names the stage repository reads the id and the order under
    public final long getId() {
        return this.stageId;
    }

    public final Integer getOrder() {
        return this.stageOrder;
    }
}
