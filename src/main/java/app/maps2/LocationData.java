/*
 * Immutable record of one location: a required id and name, plus an optional subtitle, address,
 * description, image and tag lists, bottom widget collection and order. Each value is held twice,
 * once in a one-letter field and once in a named field. equals, hashCode, toString and getItemId
 * all read the one-letter fields. Item filtering identifies an instance by its id, and
 * toJsonString and getSerializersModule delegate to SerializableModel.ModelDefaults.
 */
package app.maps2;

import hashing.HashCombiner;
import hashing.HashCombiner;
import kotlinx.serialization.json.Json;
import app.list2.ItemFiltering;
import model.SerializableModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.SerializationException;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import java.util.List;

import kotlinx.serialization.KSerializer;

/** Location and its displayable info. */
public final class LocationData implements ItemFiltering.ItemIdProvider<Object>, SerializableModel<LocationData> {

    /**
     * The constructor gives each of these the same reference as its named twin below, so a and
     * itemId, b and name, and so on never differ. Keep both sets in step if a field is added.
     */
    public final WidgetCollectionConfiguration.Instance g;
    public final String a;
    public final List<String> h;
    public final String b;
    public final String c;
    public final Integer i;
    public final String d;
    public final String f;
    public final List<String> e;

    /** The fields a..i under the names their readers use. */
    public final String itemId;
    public final String name;
    public final String subtitle;
    public final String address;
    public final List<String> images;
    public final String description;
    public final WidgetCollectionConfiguration.Instance bottomWidgetCollection;
    public final List<String> tags;
    public final Integer order;

    /** No serializer is available for this class, so this always throws. */
    @Override
    public final KSerializer<LocationData> modelSerializer() {
        throw new SerializationException("Serializer for class 'com.allevan.maps.common.LocationData' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n");
    }

    @Override
    public final Object getItemId() {
        // Returns a, which always holds the itemId that the constructor checked for null.
        return a;
    }

    public LocationData(
        String itemId,
        String name,
        String subtitle,
        String address,
        List<String> images,
        String description,
        WidgetCollectionConfiguration.Instance bottomWidgetCollection,
        List<String> tags,
        Integer order
    ) {
        // Only itemId and name are checked for null. Every other argument may be null, and equals
        // and toString accept null for those.
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(name, "name");
        a = itemId;
        b = name;
        c = subtitle;
        d = address;
        e = images;
        f = description;
        g = bottomWidgetCollection;
        h = tags;
        i = order;
        this.itemId = itemId;
        this.name = name;
        this.subtitle = subtitle;
        this.address = address;
        this.images = images;
        this.description = description;
        this.bottomWidgetCollection = bottomWidgetCollection;
        this.tags = tags;
        this.order = order;
    }


    /** Convert given model instance to JsonString representation. */
    @Override
    public final String toJsonString() {
        return SerializableModel.ModelDefaults.toJsonString(this);
    }

    /** Json instance used for this model. */
    @Override
    public final Json getSerializersModule() {
        return SerializableModel.ModelDefaults.defaultJson();
    }

    /** Compares given object to this instance to decide on its equality. */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationData)) return false;
        // Fields are compared in letter order with Intrinsics.areEqual, which handles null on
        // either side. Two instances are equal only when all nine one-letter fields match, and
        // lists compare through their own equals.
        if (!Intrinsics.areEqual(a, ((LocationData) o).a)) return false;
        if (!Intrinsics.areEqual(b, ((LocationData) o).b)) return false;
        if (!Intrinsics.areEqual(c, ((LocationData) o).c)) return false;
        if (!Intrinsics.areEqual(d, ((LocationData) o).d)) return false;
        if (!Intrinsics.areEqual(e, ((LocationData) o).e)) return false;
        if (!Intrinsics.areEqual(f, ((LocationData) o).f)) return false;
        if (!Intrinsics.areEqual(g, ((LocationData) o).g)) return false;
        if (!Intrinsics.areEqual(h, ((LocationData) o).h)) return false;
        return Intrinsics.areEqual(i, ((LocationData) o).i);
    }

    @Override
    public final int hashCode() {
        // Starts from a, which the constructor guarantees is non-null, so this call cannot throw.
        int hash = a.hashCode() * 31;
        int nameHash = HashCombiner.combine(b, hash, 31);
        // Each nullable field adds 0 when null before the running total is multiplied by 31. For
        // example, nameHash 10 with c null gives 310.
        int subtitleHash = (nameHash + (c == null ? 0 : c.hashCode())) * 31;
        int addressHash = (subtitleHash + (d == null ? 0 : d.hashCode())) * 31;
        int imagesHash = HashCombiner.combine(e, addressHash, 31);
        int descriptionHash = (imagesHash + (
            f == null ? 0 : f.hashCode()
        )) * 31;
        int collectionHash = (descriptionHash + (
            g == null ? 0 : g.hashCode()
        )) * 31;
        int tagsHash = HashCombiner.combine(h, collectionHash, 31);
        // The order term is added last, with no trailing multiply. With a null order, the result
        // is tagsHash unchanged.
        int orderHash = i != null ? i.hashCode() : 0;
        return tagsHash + orderHash;
    }

    @Override
    public final String toString() {
        // The labels use the named-field names while the values come from the one-letter fields.
        // Both sets hold the same references, so the output matches either set.
        return "LocationData(" +
                "itemId=" + a + ", " +
                "name=" + b + ", " +
                "subtitle=" + c + ", " +
                "address=" + d + ", " +
                "images=" + e + ", " +
                "description=" + f + ", " +
                "bottomWidgetCollection=" + g + ", " +
                "tags=" + h + ", " +
                "order=" + i +
        ")";
    }
}
