/*
 * Holds one activity's display data as an immutable value with field-by-field equality, so list
 * code can compare items and identify them by itemId through ItemFiltering.ItemIdProvider. equals
 * and hashCode cover the same seven fields, which keeps the hashes of equal items equal.
 */
package activities;

import kotlin.jvm.internal.Intrinsics;
import app.list2.ItemFiltering;

import hashing.HashCombiner;
import hashing.ListHasher;

import java.util.List;

public final class ContentActivity implements ItemFiltering.ItemIdProvider {
  public final long itemId;

  public final String name;

  public final String subtitle;

  public final String description;

  public final List<String> photos;

  public final List<String> tags;

  /**
   * Nullable, like subtitle and description; the constructor checks only name, photos and tags for
   * null.
   */
  public final Integer order;

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof ContentActivity)) {
      return false;
    }

    ContentActivity contentActivity = (ContentActivity) other;
    if (itemId != contentActivity.itemId) {
      return false;
    }

    if (!Intrinsics.areEqual(name, contentActivity.name)) {
      return false;
    }

    if (!Intrinsics.areEqual(subtitle, contentActivity.subtitle)) {
      return false;
    }

    if (!Intrinsics.areEqual(description, contentActivity.description)) {
      return false;
    }

    if (!Intrinsics.areEqual(photos, contentActivity.photos)) {
      return false;
    }

    if (!Intrinsics.areEqual(tags, contentActivity.tags)) {
      return false;
    }

    if (!Intrinsics.areEqual(order, contentActivity.order)) {
      return false;
    }

    return true;
  }

  @Override
  public Object getItemId() {
    // Returns the id boxed as a Long; it is the only field used for identity, while equals also
    // compares the content fields.
    return itemId;
  }

  @Override
  public int hashCode() {
    // Starts from the id and folds in each field in declaration order, multiplying by 31 between
    // steps. A null subtitle, description or order adds 0, which matches equals treating two nulls
    // as equal.
    int hashCode = Long.hashCode(itemId) * 31;
    int iHashCode = HashCombiner.combine(name, hashCode, 31);
    String str = subtitle;
    int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
    String str2 = description;
    int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
    int iB = ListHasher.combineList(photos, iHashCode3, 31);
    int iB2 = ListHasher.combineList(tags, iB, 31);
    Integer num = order;
    return iB2 + (num != null ? num.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "ContentActivity(itemId=" + itemId + ", name=" + name + ", subtitle=" + subtitle + ", description=" + description + ", photos=" + photos + ", tags=" + tags + ", order=" + order + ")";
  }

  /**
   * Parameter order differs from field order: order comes second, right after itemId, so
   * positional callers must pass it there.
   */
  public ContentActivity(long itemId, Integer order, String name, String subtitle, String description, List photos, List tags) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(photos, "photos");
    Intrinsics.checkNotNullParameter(tags, "tags");
    this.itemId = itemId;
    this.name = name;
    this.subtitle = subtitle;
    this.description = description;
    this.photos = photos;
    this.tags = tags;
    this.order = order;
  }
}
