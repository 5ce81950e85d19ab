/*
 * Holds the data for a filter selector. filters maps string keys to lists of items, and each item
 * is either a Title or an Option that carries a tap action and an active flag. onClearTap takes a
 * list of strings. equals, hashCode and toString are value-based over the stored fields, except
 * that Option leaves its active flag and tap action out of equals and hashCode.
 */
package app.filter;

import app.filtering.FilterDispatchFunction;
import app.filtering.StateUpdateRunnable;
import hashing.HashCombiner;
import app.utils.StringBuilderUtilsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterSelectorData {
    public final Map<String, List<FilterItem>> filters;
    public final Function1<List<String>, Unit> onClearTap;

    /**
     * Because the map is a LinkedHashMap, iterating filters follows key insertion order. The
     * dispatch function is stored in a Function1 field, so it must accept a list of strings.
     */
    public FilterSelectorData(LinkedHashMap linkedHashMap, FilterDispatchFunction filterDispatchFunction) {
        this.filters = linkedHashMap;
        this.onClearTap = filterDispatchFunction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterSelectorData)) {
            return false;
        }
        FilterSelectorData filterSelectorData = (FilterSelectorData) obj;
        // Map equality compares entries, so two separately built instances with equal keys and
        // equal item lists match. The callbacks are then compared with their own equals.
        if (!Intrinsics.areEqual(this.filters, filterSelectorData.filters)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClearTap, filterSelectorData.onClearTap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash combines filters and the callback with a multiplier of 31. For example, a
        // filters hash of 2 and a callback hash of 5 give 2 * 31 + 5 = 67.
        return this.onClearTap.hashCode() + (this.filters.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FilterSelectorData(filters=" + this.filters + ", onClearTap=" + this.onClearTap + ")";
    }

    /**
     * Abstract base for the entries in each filters list, with Option and Title as its subclasses
     * here.
     */
    public abstract static class FilterItem {

        public static final class Option extends FilterItem {
            public final String filterId;
            public final boolean isActive;
            public final String label;
            public final Function0<Unit> onTap;

            /**
             * filterId and label are checked for null, while isActive and the tap action are
             * stored as given.
             */
            public Option(String str, String str2, boolean z, StateUpdateRunnable stateUpdateRunnable) {
                Intrinsics.checkNotNullParameter(str, "filterId");
                Intrinsics.checkNotNullParameter(str2, "label");
                this.filterId = str;
                this.label = str2;
                this.isActive = z;
                this.onTap = stateUpdateRunnable;
            }

            // Only filterId and label take part in equality
            @Override
            public final boolean equals(Object obj) {
                boolean z;
                // As a result, an active and an inactive Option with the same filterId and label
                // are equal. There is no identity shortcut, so an Option is compared field by
                // field even with itself.
                if (obj instanceof Option) {
                    Option option = (Option) obj;
                    if (Intrinsics.areEqual(this.filterId, option.filterId) && Intrinsics.areEqual(this.label, option.label)) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (z) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public final int hashCode() {
                // The hash chains filterId and label, starting from filterId.hashCode()
                // * 31 and passing 31 to Hashing.combine.
                return HashCombiner.combine(this.label, this.filterId.hashCode() * 31, 31);
            }

            @Override
            public final String toString() {
                // Unlike equals, this shows all four fields, so two equal Options can print
                // differently.
                return "Option(filterId=" + this.filterId + ", label=" + this.label + ", isActive=" + this.isActive + ", onTap=" + this.onTap + ")";
            }
        }

        /**
         * A header entry whose equals and hashCode depend only on title.
         */
        public static final class Title extends FilterItem {
            public final String title;

            public Title(String str) {
                Intrinsics.checkNotNullParameter(str, "title");
                this.title = str;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Title)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.title, ((Title) obj).title)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return this.title.hashCode();
            }

            @Override
            public final String toString() {
                // The text is assembled by StringBuilderUtilsKt.appendParts from the
                // "Title(title=" builder, the title and a closing parenthesis.
                return StringBuilderUtilsKt.appendParts(new StringBuilder("Title(title="), this.title, ")");
            }
        }
    }
}
