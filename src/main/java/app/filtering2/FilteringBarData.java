/*
 * Value types for a filtering bar: FilteringBarData wraps an ordered list of Filter entries, and
 * each Filter carries an id, a position, a label, a selection flag and a tap action. Both types
 * derive equality, hashing and text form from every field. A bar therefore equals another only
 * when their lists match element by element in the same order.
 */
package app.filtering2;

import app.filtering.TopBarActionRunnable;

import boolhashing.BooleanHashes;

import hashing.IntHashes;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import strhashing.StringHashes;

import strings.StringConcat;

public final class FilteringBarData {
    public final List<Filter> filters;

    public static final class Filter {
        public final String identifier;
        public final boolean isSelected;
        public final boolean showArrow;
        public final String name;
        public final Function0<Unit> onTap;
        public final int index;

        /**
         * Only id is checked for null here. hashCode later dereferences onTap, so a null tap
         * action fails when hashed rather than at construction. showArrow is true for every filter
         * built through this constructor.
         */
        public Filter(String id, int index, String name, boolean isSelected, TopBarActionRunnable onTap) {
            Intrinsics.checkNotNullParameter(id, "id");
            this.identifier = id;
            this.index = index;
            this.name = name;
            this.showArrow = true;
            this.isSelected = isSelected;
            this.onTap = onTap;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Filter)) {
                return false;
            }
            Filter filter = (Filter) obj;
            // onTap is compared with equals, so two filters that differ only in their tap action
            // instances are unequal unless that action type defines its own equality.
            return Intrinsics.areEqual(this.identifier, filter.identifier) && this.index == filter.index && Intrinsics.areEqual(this.name, filter.name) && this.showArrow == filter.showArrow && this.isSelected == filter.isSelected && Intrinsics.areEqual(this.onTap, filter.onTap);
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return this.onTap.hashCode() + BooleanHashes.combine(BooleanHashes.combine(StringHashes.combine(this.name, IntHashes.combine(this.index, this.identifier.hashCode() * 31, 31), 31), 31, this.showArrow), 31, this.isSelected);
        }

        @Override // java.lang.Object
        public final String toString() {
            StringBuilder sb = new StringBuilder("Filter(id=");
            sb.append(this.identifier);
            sb.append(", index=");
            sb.append(this.index);
            sb.append(", name=");
            sb.append(this.name);
            sb.append(", showArrow=");
            sb.append(this.showArrow);
            sb.append(", isSelected=");
            sb.append(this.isSelected);
            sb.append(", onTap=");
            sb.append(this.onTap);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * The list is kept exactly as passed in, and equals and hashCode defer to it. Under the List
     * contract order matters, so [a, b] differs from [b, a].
     */
    public FilteringBarData(List<Filter> list) {
        this.filters = list;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof FilteringBarData) && Intrinsics.areEqual(this.filters, ((FilteringBarData) obj).filters));
    }

    @Override
    public final int hashCode() {
        return this.filters.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.finish(new StringBuilder("FilteringBarData(filters="), this.filters, ")");
    }
}
