/*
 * Models the rows of the filter list: a header row with only a title, and an option row with a
 * title, a checked flag and a tap action. Both extend one abstract base whose getTitle lets code
 * compare rows without knowing the subtype. Each row type implements value equality over its own
 * fields.
 */
package filterselector;

import kotlin.jvm.internal.Intrinsics;


import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Base type for list rows; getTitle is the one member shared by both row kinds.
 */
public abstract class FilterViewData {
    public abstract String getTitle();

    public static final class HeaderViewData extends FilterViewData {
        public final String title;
        public HeaderViewData(final String title) {
            super();
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
        }

        @Override
        public final String getTitle() {
            return this.title;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof HeaderViewData)) {
                return false;
            }

            final HeaderViewData headerViewData = (HeaderViewData)o;
            return Intrinsics.areEqual(this.title, headerViewData.title);
        }

        @Override
        public final int hashCode() {
            return this.title.hashCode();
        }

        @Override
        public final String toString() {

            final StringBuilder sb = new StringBuilder("HeaderViewData(title=");
            sb.append(this.title);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Option row; onTap takes no argument and is run as is when the row is tapped.
     */
    public static final class OptionItemViewData extends FilterViewData {

        public final boolean checked;
        public final Function0<Unit> onTap;
        public final String title;

        public OptionItemViewData(
            final String title,
            final boolean checked,
            final Function0<Unit> onTap) {

            super();
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(onTap, "onTap");
            this.title = title;
            this.checked = checked;
            this.onTap = onTap;
        }

        @Override
        public final String getTitle() {
            return this.title;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OptionItemViewData)) {
                return false;
            }

            final OptionItemViewData optionItemViewData = (OptionItemViewData)o;
            if (Intrinsics.areEqual(this.title, optionItemViewData.title)) {
                if (this.checked != optionItemViewData.checked) {
                    return false;
                }

                // onTap joins the equality check, so two rows with the same title and flag but
                // different action objects are not equal; function objects without their own
                // equals compare by identity.
                if (!Intrinsics.areEqual(this.onTap, optionItemViewData.onTap)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Example: for title "A" (hash 65) and checked true (Boolean hash 1231) the result is
            // onTap.hashCode() + (65*31 + 1231)*31 = onTap.hashCode() + 100626.
            return this.onTap.hashCode() + (this.title.hashCode() * 31 + Boolean.hashCode(this.checked)) * 31;
        }

        @Override
        public final String toString() {
            final StringBuilder sb = new StringBuilder("OptionItemViewData(title=");
            sb.append(this.title);
            sb.append(", isChecked=");
            sb.append(this.checked);
            sb.append(", onTap=");
            sb.append(this.onTap);
            sb.append(")");
            return sb.toString();
        }
    }
}
