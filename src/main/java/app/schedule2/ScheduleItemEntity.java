/*
 * Holds one stored schedule item as an immutable row: a primary-key id, its activity, an optional
 * stage, three text fields and three string lists. The constructor rejects null for name and for
 * each list. equals compares all nine fields, hashCode folds the same nine, and toString prints
 * them in constructor order.
 */
package app.schedule2;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import util.ListHashes;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

import primitives.LongHashes;

import text.BuilderUtils;

import java.util.List;

@Entity
public final class ScheduleItemEntity {

    public final long activityId;

    public final String description;

    /**
     * Marked as primary key, so the table holds at most one row per id.
     */
    @PrimaryKey
    public final long id;

    public final String name;

    public final List<String> performerIds;

    public final List<String> photos;

    /**
     * Boxed so that an item can have no stage; null is bound as SQL NULL when inserted.
     */
    public final Long stageId;

    public final String subtitle;

    public final List<String> tags;

    public ScheduleItemEntity(long id, long activityId, Long stageId, String name, String subtitle, String description, List<String> photos, List<String> tags, List<String> performerIds) {
        // name, photos, tags and performerIds must be non-null; stageId, subtitle and description
        // may be null and are not checked.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(photos, "photos");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(performerIds, "performerIds");
        this.id = id;
        this.activityId = activityId;
        this.stageId = stageId;
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.photos = photos;
        this.tags = tags;
        this.performerIds = performerIds;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduleItemEntity)) {
            return false;
        }
        ScheduleItemEntity scheduleItemEntity = (ScheduleItemEntity) other;
        // Lists compare element by element in order, so the same tags in a different order make
        // two entities unequal; areEqual treats two nulls as equal.
        return this.id == scheduleItemEntity.id && this.activityId == scheduleItemEntity.activityId && Intrinsics.areEqual(this.stageId, scheduleItemEntity.stageId) && Intrinsics.areEqual(this.name, scheduleItemEntity.name) && Intrinsics.areEqual(this.subtitle, scheduleItemEntity.subtitle) && Intrinsics.areEqual(this.description, scheduleItemEntity.description) && Intrinsics.areEqual(this.photos, scheduleItemEntity.photos) && Intrinsics.areEqual(this.tags, scheduleItemEntity.tags) && Intrinsics.areEqual(this.performerIds, scheduleItemEntity.performerIds);
    }

    public int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field's hash. A null
        // stageId, subtitle or description adds 0, and performerIds is added last with no further
        // multiply.
        int activityHash = LongHashes.hashLong(this.activityId, Long.hashCode(this.id) * 31, 31);
        Long stage = this.stageId;
        int nameHash = HashCombiner.combine(this.name, (activityHash + (stage == null ? 0 : stage.hashCode())) * 31, 31);
        String subtitleValue = this.subtitle;
        int subtitleHash = (nameHash + (subtitleValue == null ? 0 : subtitleValue.hashCode())) * 31;
        String descriptionValue = this.description;
        return this.performerIds.hashCode() + ListHashes.hashList(this.tags, ListHashes.hashList(this.photos, (subtitleHash + (descriptionValue != null ? descriptionValue.hashCode() : 0)) * 31, 31), 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ScheduleItemEntity(id=");
        sb.append(this.id);
        sb.append(", activityId=");
        sb.append(this.activityId);
        sb.append(", stageId=");
        sb.append(this.stageId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", photos=");
        sb.append(this.photos);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", performerIds=");
        return BuilderUtils.appendAndBuild(sb, this.performerIds, ")");
    }
}
