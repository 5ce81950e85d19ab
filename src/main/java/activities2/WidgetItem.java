/*
 * Models the two kinds of entries in the widgets list: a single card with its id, texts, photo,
 * order and favourite flag, and a collection holding a list of widget items under an int key. Both
 * serialize through a polymorphic serializer over WidgetItem, and both take their JSON and
 * descriptor from SerializableModel's shared defaults. Value equality on every field lets the diff
 * callback tell changed entries from unchanged ones.
 */
package activities2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import model.SerializableModel;

import items.Identifiable;

import hashing.HashCombiner;

import java.util.List;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.PolymorphicSerializer;

public interface WidgetItem extends SerializableModel<WidgetItem> {
	/**
	 * Only itemId is a primitive; the other five fields may be null, and equals and hashCode both
	 * allow for that.
	 */
	public static final class CardItem implements WidgetItem, Identifiable {
		public final long itemId;
		public final String name;
		public final String subtitle;
		public final String photo;
		public final Integer order;
		public final Boolean isFavorite;

		public CardItem(long j, String str, String str2, String str3, Integer num, Boolean bool) {
			this.itemId = j;
			this.name = str;
			this.subtitle = str2;
			this.photo = str3;
			this.order = num;
			this.isFavorite = bool;
		}

		@Override
		public final KSerializer<WidgetItem> modelSerializer() {
			// The serializer is polymorphic over the base interface rather than specific to cards,
			// so a card encodes and decodes as a WidgetItem.
			return new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(WidgetItem.class));
		}

		@Override
		public final String toJsonString() {
			return SerializableModel.ModelDefaults.toJsonString(this);
		}

		@Override
		public final boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof CardItem)) {
				return false;
			}
			CardItem cardItem = (CardItem) obj;
			if (this.itemId != cardItem.itemId) {
				return false;
			}
			if (!Intrinsics.areEqual(this.name, cardItem.name)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.subtitle, cardItem.subtitle)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.photo, cardItem.photo)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.order, cardItem.order)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.isFavorite, cardItem.isFavorite)) {
				return false;
			}
			return true;
		}

		/**
		 * Boxes the long id for Identifiable, so equal ids give equal Long values.
		 */
		@Override
		public final Object getItemId() {
			return Long.valueOf(this.itemId);
		}

		@Override
		public final int hashCode() {
			// Hashes the same six fields that equals compares, multiplying by 31 after each step.
			// A null subtitle, photo, order or flag each adds 0; for example, an order of 5 adds 5
			// before the next multiply, while a null order adds 0.
			int c = HashCombiner.combine(this.name, Long.hashCode(this.itemId) * 31, 31);
			String str = this.subtitle;
			int i = 0;
			int hashCode = (c + (str == null ? 0 : str.hashCode())) * 31;
			String str2 = this.photo;
			int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
			Integer num = this.order;
			if (num == null) {
				num = 0;
			}
			int intValue = (hashCode2 + num.intValue()) * 31;
			Boolean bool = this.isFavorite;
			if (bool != null) {
				i = bool.hashCode();
			}
			return intValue + i;
		}

		@Override
		public final Json getDescriptor() {
			return SerializableModel.ModelDefaults.getDescriptor();
		}

		@Override
		public final String toString() {
			return "Card(itemId=" + this.itemId + ", name=" + this.name + ", subtitle=" + this.subtitle + ", photo=" + this.photo + ", order=" + this.order + ", isFavorite=" + this.isFavorite + ")";
		}
	}

	public static final class WidgetCollectionItem implements WidgetItem {
		public final int key;
		public final List<WidgetCollectionView.WidgetItem> widgets;

		/**
		 * widgets must be non-null, and key is what the diff callback uses to tell one collection
		 * from another.
		 */
		public WidgetCollectionItem(int i, List<WidgetCollectionView.WidgetItem> widgets) {
			Intrinsics.checkNotNullParameter(widgets, "widgets");
			this.key = i;
			this.widgets = widgets;
		}

		@Override
		public final KSerializer<WidgetItem> modelSerializer() {
			return new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(WidgetItem.class));
		}

		@Override
		public final String toJsonString() {
			return SerializableModel.ModelDefaults.toJsonString(this);
		}

		@Override
		public final boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof WidgetCollectionItem)) {
				return false;
			}
			WidgetCollectionItem widgetCollectionItem = (WidgetCollectionItem) obj;
			if (this.key != widgetCollectionItem.key) {
				return false;
			}
			if (!Intrinsics.areEqual(this.widgets, widgetCollectionItem.widgets)) {
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			// Example: key 2 with an empty list gives 1 + 2 * 31 = 63, since an empty list's hash
			// is 1.
			return this.widgets.hashCode() + (Integer.hashCode(this.key) * 31);
		}

		@Override
		public final Json getDescriptor() {
			return SerializableModel.ModelDefaults.getDescriptor();
		}

		@Override
		public final String toString() {
			return "WidgetCollectionHolder(key=" + this.key + ", widgets=" + this.widgets + ")";
		}
	}
}
