/*
 * Rows of a schedule list that serialise through the polymorphic ListItem serializer. Card holds
 * one entry (id, name, subtitle, photo, order and an optional favourite flag), and
 * WidgetCollectionHolder holds a keyed list of widgets. Both delegate encoding and the Json setup
 * to SerializableModel.ModelDefaults and implement value equality over every field, which
 * ListItemDiffCallback relies on when it compares list versions.
 */
package app.schedule;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import favorites.FavoriteItem;

import hashing.HashCombiner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;

import model.SerializableModel;

public interface ListItem extends SerializableModel<ListItem> {

    /**
     * Card is also a FavoriteItem, whose getItemId returns itemId, so FavoriteToggleHandler can
     * add the card itself to a favourites collection.
     */
    public static final class Card implements ListItem, FavoriteItem {
        public final String itemId;
        public final String name;
        public final Integer order;
        public final String photo;
        public final String subtitle;
        /**
         * Only Boolean.TRUE means favourite; FavoriteToggleHandler treats null the same as false.
         */
        public final Boolean isFavorite;

        public Card(String itemId, String name, String subtitle, String photo, Integer order, Boolean isFavorite) {
            // itemId is the only field checked for null; hashCode calls itemId.hashCode() directly
            // and depends on this check.
            Intrinsics.checkNotNullParameter(itemId, "itemId");
            this.itemId = itemId;
            this.name = name;
            this.subtitle = subtitle;
            this.photo = photo;
            this.order = order;
            this.isFavorite = isFavorite;
        }

        @Override
        public final String encode() {
            return SerializableModel.ModelDefaults.encode(this);
        }

        @Override
        public final KSerializer<ListItem> modelSerializer() {
            // Each call builds a new serializer over the ListItem interface rather than the
            // concrete class, so the encoded form carries the subtype needed to decode it back
            // into a ListItem.
            return new kotlinx.serialization.PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(ListItem.class));
        }

        @Override
        public final kotlinx.serialization.json.Json module() {
            return SerializableModel.ModelDefaults.module();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Card)) {
                return false;
            }
            Card card = (Card) obj;
            // All six fields take part, including order and isFavorite, so toggling the favourite
            // flag yields a card that is not equal to the old one.
            if (!Intrinsics.areEqual(this.itemId, card.itemId) || !Intrinsics.areEqual(this.name, card.name) || !Intrinsics.areEqual(this.subtitle, card.subtitle) || !Intrinsics.areEqual(this.photo, card.photo) || !Intrinsics.areEqual(this.order, card.order) || !Intrinsics.areEqual(this.isFavorite, card.isFavorite)) {
                return false;
            }
            return true;
        }

        @Override
        public final Object getItemId() {
            return this.itemId;
        }

        public final int hashCode() {
            // Fields are folded in order with multiplier 31, and each null nullable field adds 0.
            // For example, with subtitle, photo, order and isFavorite all null, the result is the
            // combined name step times 29791 (31 cubed).
            int hashCode = this.itemId.hashCode() * 31;
            int hashCode2 = HashCombiner.combine(this.name, hashCode, 31);
            String subtitle = this.subtitle;
            int hashCode3 = (hashCode2 + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
            String photo = this.photo;
            int hashCode4 = (hashCode3 + (photo == null ? 0 : photo.hashCode())) * 31;
            Integer order = this.order;
            int hashCode5 = (hashCode4 + (order == null ? 0 : order.hashCode())) * 31;
            Boolean isFavorite = this.isFavorite;
            int favoriteHash = 0;
            if (isFavorite != null) {
                favoriteHash = isFavorite.hashCode();
            }
            return hashCode5 + favoriteHash;
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("Card(itemId=");
            sb.append(this.itemId);
            sb.append(", name=");
            sb.append(this.name);
            sb.append(", subtitle=");
            sb.append(this.subtitle);
            sb.append(", photo=");
            sb.append(this.photo);
            sb.append(", order=");
            sb.append(this.order);
            sb.append(", isFavorite=");
            sb.append(this.isFavorite);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class WidgetCollectionHolder implements ListItem {
        /**
         * key tells holders apart in the diff: two holders with different keys are never the same
         * row.
         */
        public final int key;
        public final List<WidgetCollectionView.WidgetItem> widgets;

        /**
         * widgets must be non-null; the list is stored as given and compared by List equality.
         */
        public WidgetCollectionHolder(int key, List<WidgetCollectionView.WidgetItem> widgets) {
            Intrinsics.checkNotNullParameter(widgets, "widgets");
            this.key = key;
            this.widgets = widgets;
        }

        @Override
        public final String encode() {
            return SerializableModel.ModelDefaults.encode(this);
        }

        @Override
        public final KSerializer<ListItem> modelSerializer() {
            return new kotlinx.serialization.PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(ListItem.class));
        }

        @Override
        public final kotlinx.serialization.json.Json module() {
            return SerializableModel.ModelDefaults.module();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WidgetCollectionHolder)) {
                return false;
            }
            WidgetCollectionHolder widgetCollectionHolder = (WidgetCollectionHolder) obj;
            if (this.key != widgetCollectionHolder.key || !Intrinsics.areEqual(this.widgets, widgetCollectionHolder.widgets)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Same fold as for two fields: with key 2 the result is widgets.hashCode() plus 62.
            return this.widgets.hashCode() + (Integer.hashCode(this.key) * 31);
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("WidgetCollectionHolder(key=");
            sb.append(this.key);
            sb.append(", widgets=");
            sb.append(this.widgets);
            sb.append(')');
            return sb.toString();
        }
    }
}
