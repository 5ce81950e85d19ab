/*
 * Defines the rows of a locations list as a serializable interface with two value types: a
 * location entry that carries a favorite flag, and a keyed row holding a list of widget items.
 * Both serialize through a polymorphic serializer over ListRow and take their stable key and Json
 * descriptor from SerializableModel.ModelDefaults. Equality and hashing cover every field, so two
 * rows with the same id but a different name or favorite flag are unequal.
 */
package app.locations.list;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import hashing.HashCombiner;

import favorites.FavoriteItem;

import java.util.List;

import model.SerializableModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

public interface ListRow extends SerializableModel<ListRow> {

    /**
     * Only itemId is required to be non-null; name, subtitle, photo and isFavorite may each be
     * null.
     */
    final class LocationListItem implements ListRow, FavoriteItem {
        public final String itemId;
        /**
         * Boxed, so it can be null as well as true or false; equals and hashCode treat null and
         * false as different.
         */
        public final Boolean isFavorite;
        public final String name;
        public final String photo;
        public final String subtitle;

        public LocationListItem(String itemId, String name, String subtitle, String photo, Boolean isFavorite) {
            Intrinsics.checkNotNullParameter(itemId, "itemId");
            this.itemId = itemId;
            this.name = name;
            this.subtitle = subtitle;
            this.photo = photo;
            this.isFavorite = isFavorite;
        }

        @Override
        public final KSerializer<ListRow> modelSerializer() {
            // Built over the ListRow base type and not this class, so encoding goes through the
            // polymorphic mechanism for either row type.
            return new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ListRow.class));
        }

        @Override
        public final String getStableKey() {
            return SerializableModel.ModelDefaults.getStableKey(this);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ListRow.LocationListItem)) {
                return false;
            }
            ListRow.LocationListItem item = (ListRow.LocationListItem) other;
            if (!Intrinsics.areEqual(this.itemId, item.itemId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, item.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subtitle, item.subtitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.photo, item.photo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.isFavorite, item.isFavorite)) {
                return false;
            }
            return true;
        }

        @Override
        public final Object getItemId() {
            return this.itemId;
        }

        @Override
        public final int hashCode() {
            // Follows the data-class scheme: each step adds the next field's hash, or 0 for null,
            // then multiplies by 31. For example, itemId "a" (hash 97) gives 97 * 31 = 3007 before
            // HashCombiner.combine folds in the name.
            int result = this.itemId.hashCode() * 31;
            int withName = HashCombiner.combine(this.name, result, 31);
            String subtitle = this.subtitle;
            int withSubtitle = (withName + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
            String photo = this.photo;
            int withPhoto = (withSubtitle + (photo == null ? 0 : photo.hashCode())) * 31;
            Boolean isFavorite = this.isFavorite;
            // The last field is added without a final multiply by 31.
            return withPhoto + (isFavorite != null ? isFavorite.hashCode() : 0);
        }

        @Override
        public final kotlinx.serialization.json.Json getDescriptor() {
            return SerializableModel.ModelDefaults.defaultDescriptor();
        }

        @Override
        public final String toString() {
            return "LocationItem(itemId=" + this.itemId + ", name=" + this.name + ", subtitle=" + this.subtitle + ", photo=" + this.photo + ", isFavorite=" + this.isFavorite + ")";
        }
    }

    final class WidgetCollectionListItem implements ListRow {
        /**
         * Identifies the row for diffing; equals and hashCode also include the widget list.
         */
        public final int key;
        public final List<WidgetCollectionView.WidgetItem> widgets;

        public WidgetCollectionListItem(int key, List<WidgetCollectionView.WidgetItem> widgets) {
            Intrinsics.checkNotNullParameter(widgets, "widgets");
            this.key = key;
            this.widgets = widgets;
        }

        @Override
        public final KSerializer<ListRow> modelSerializer() {
            return new kotlinx.serialization.PolymorphicSerializer<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ListRow.class));
        }

        @Override
        public final String getStableKey() {
            return SerializableModel.ModelDefaults.getStableKey(this);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ListRow.WidgetCollectionListItem)) {
                return false;
            }
            ListRow.WidgetCollectionListItem item = (ListRow.WidgetCollectionListItem) other;
            // Compares key first, as a plain int, before the null-safe comparison of the widget
            // lists.
            if (this.key != item.key) {
                return false;
            }
            if (!Intrinsics.areEqual(this.widgets, item.widgets)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // With two fields, the hash is the key's hash times 31 plus the list's hash. For
            // example, key 2 with an empty list gives 62 + 1 = 63, since an empty List hashes to
            // 1.
            int result = Integer.hashCode(this.key) * 31;
            return this.widgets.hashCode() + result;
        }

        @Override
        public final kotlinx.serialization.json.Json getDescriptor() {
            return SerializableModel.ModelDefaults.defaultDescriptor();
        }

        @Override
        public final String toString() {
            return "WidgetCollectionHolder(key=" + this.key + ", widgets=" + this.widgets + ")";
        }
    }
}
