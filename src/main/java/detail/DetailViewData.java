/*
 * Holds the data behind one detail screen in final fields: a generic item id, name, subtitle,
 * description, photo string, schedule items, tags and a widget collection key. getItemId returns
 * the id to satisfy IdentifiableItem. equals, hashCode and toString all cover the same eight
 * fields, so two instances with matching fields are interchangeable as keys and in diffing.
 */
package detail;

import kotlin.jvm.internal.Intrinsics;
import app.schedule3.ScheduleItemViewData;

import com.allevan.lorroren.tags.DisplayableTag;

import hashing.HashCombiner;

import hashing.HashCombiner;

import identity.IdentifiableItem;

import java.util.ArrayList;
import java.util.List;

public final class DetailViewData<T> implements IdentifiableItem<T>, favorites.FavoriteItem {
    public final List<ScheduleItemViewData> scheduleItemList;
    public final List<DisplayableTag> tags;

    public final T itemId;

    public final String name;

    public final String subtitle;

    public final CharSequence description;

    public final String photo;

    public final String widgetCollectionKey;

    /**
     * The given references are stored as they are, with no copy. Later changes made through the
     * caller's lists therefore show up here and change equals and hashCode results.
     */
    public DetailViewData(T itemId, String name, String subtitle, CharSequence description, String photo, List<ScheduleItemViewData> scheduleItemList, ArrayList<DisplayableTag> tags, String widgetCollectionKey) {
        this.itemId = itemId;
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.photo = photo;
        this.scheduleItemList = scheduleItemList;
        this.tags = tags;
        this.widgetCollectionKey = widgetCollectionKey;
    }

    @Override
    public final T getItemId() {
        return this.itemId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailViewData)) {
            return false;
        }
        DetailViewData detailViewData = (DetailViewData) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The cast is
        // raw, so T is not checked: two instances with equal ids but different type arguments
        // still compare equal.
        return Intrinsics.areEqual(this.itemId, detailViewData.itemId) && Intrinsics.areEqual(this.name, detailViewData.name) && Intrinsics.areEqual(this.subtitle, detailViewData.subtitle) && Intrinsics.areEqual(this.description, detailViewData.description) && Intrinsics.areEqual(this.photo, detailViewData.photo) && Intrinsics.areEqual(this.scheduleItemList, detailViewData.scheduleItemList) && Intrinsics.areEqual(this.tags, detailViewData.tags) && Intrinsics.areEqual(this.widgetCollectionKey, detailViewData.widgetCollectionKey);
    }

    @Override
    public final int hashCode() {
        // The running hash starts from itemId's hash times 31, with null counting as 0. The name
        // is then folded in through HashCombiner.combine, using the same multiplier of 31 as the
        // steps that follow.
        int hash = HashCombiner.combine(this.name, (this.itemId == null ? 0 : this.itemId.hashCode()) * 31, 31);
        int widgetHash = 0;
        // Each later field follows the pattern (running + fieldHash) * 31, with null counting as
        // 0. For example, a running hash of 1 and a subtitle hashing to 2 give (1 + 2) * 31 = 93.
        int subtitleHash = (hash + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31;
        CharSequence description = this.description;
        int descriptionHash = (subtitleHash + (description == null ? 0 : description.hashCode())) * 31;
        String photo = this.photo;
        int photoHash = (descriptionHash + (photo == null ? 0 : photo.hashCode())) * 31;
        int scheduleHash = HashCombiner.combine(this.scheduleItemList, photoHash, 31);
        int tagsHash = HashCombiner.combine(this.tags, scheduleHash, 31);
        String widgetCollectionKey = this.widgetCollectionKey;
        if (widgetCollectionKey != null) {
            widgetHash = widgetCollectionKey.hashCode();
        }
        // The widget key is added last with no final multiply. Any field added to equals must also
        // be added here so that equal objects keep equal hashes.
        return tagsHash + widgetHash;
    }

    @Override
    public final String toString() {
        T itemId = this.itemId;
        String name = this.name;
        String subtitle = this.subtitle;
        CharSequence description = this.description;
        String photo = this.photo;
        List<ScheduleItemViewData> scheduleItemList = this.scheduleItemList;
        List<DisplayableTag> tags = this.tags;
        String widgetCollectionKey = this.widgetCollectionKey;
        return "DetailViewData(itemId=" + itemId + ", name=" + name + ", subtitle=" + subtitle + ", description=" + description + ", photo=" + photo + ", scheduleItemList=" + scheduleItemList + ", tags=" + tags + ", widgetCollectionKey=" + widgetCollectionKey + ")";
    }
}
