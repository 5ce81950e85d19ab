/*
 * Defines the two kinds of rows a list screen shows. One is a content item with title, subtitle,
 * image, favorite flag and icon, sort order and a stored action. The other is a widget row that
 * exposes its widget's base size. Both compare by value, so two rows are equal only when every
 * compared field matches.
 */
package app.list.viewmodel;

import com.allevan.lorroren.list.viewmodel.ListAction;

import java.util.Objects;

import widgets.SizedItem;
import widgets.Widget;

public abstract class ListRow {

    /**
     * Content row; equals checks all nine fields in declaration-independent order, starting with
     * id.
     */
    public static final class ListItem extends ListRow {
        public final String favIcon;

        public final String favIconDescription;

        public final Object id;

        public final String image;

        public final boolean isFavorited;

        /**
         * Action stored with the row; it takes part in equality and hash, so two rows that differ
         * only in this action are different rows.
         */
        public final ListAction onFavoriteTapAction;

        /**
         * Nullable sort key; ListItemComparator orders rows by it, and equals and hashCode treat
         * null as an ordinary value.
         */
        public final Integer order;

        public final String subtitle;

        public final String title;

        /**
         * The parameters after id map, in order, to title, subtitle, image, favorited flag, icon,
         * icon description, order and the stored action.
         */
        public ListItem(Object id, String str, String str2, String str3, boolean z, String str4, String str5, Integer num, ListAction listAction) {
            this.id = id;
            this.title = str;
            this.subtitle = str2;
            this.image = str3;
            this.isFavorited = z;
            this.favIcon = str4;
            this.favIconDescription = str5;
            this.order = num;
            this.onFavoriteTapAction = listAction;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ListItem)) {
                return false;
            }
            ListItem listItem = (ListItem) obj;
            if (!Objects.equals(this.id, listItem.id)) {
                return false;
            }
            if (!Objects.equals(this.title, listItem.title)) {
                return false;
            }
            if (!Objects.equals(this.subtitle, listItem.subtitle)) {
                return false;
            }
            if (!Objects.equals(this.image, listItem.image)) {
                return false;
            }
            if (this.isFavorited != listItem.isFavorited) {
                return false;
            }
            if (!Objects.equals(this.favIcon, listItem.favIcon)) {
                return false;
            }
            if (!Objects.equals(this.favIconDescription, listItem.favIconDescription)) {
                return false;
            }
            if (!Objects.equals(this.order, listItem.order)) {
                return false;
            }
            return Objects.equals(this.onFavoriteTapAction, listItem.onFavoriteTapAction);
        }

        public int hashCode() {
            // Builds the hash in the same field order as equals, multiplying by 31 between steps;
            // subtitle, image, icon, description and order add 0 when null, while id and the
            // stored action are hashed directly.
            int titleHash = F.n_2.c(this.title, this.id.hashCode() * 31, 31);
            String str = this.subtitle;
            int subtitleHash = (titleHash + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.image;
            int favoritedHash = G2.a_2.f((subtitleHash + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.isFavorited);
            String str3 = this.favIcon;
            int favIconHash = (favoritedHash + (str3 == null ? 0 : str3.hashCode())) * 31;
            String str4 = this.favIconDescription;
            int descriptionHash = (favIconHash + (str4 == null ? 0 : str4.hashCode())) * 31;
            Integer num = this.order;
            return this.onFavoriteTapAction.hashCode() + ((descriptionHash + (num != null ? num.hashCode() : 0)) * 31);
        }

        public String toString() {
            return "ListItem(id=" + this.id + ", title=" + this.title + ", subtitle=" + this.subtitle + ", image=" + this.image + ", isFavorited=" + this.isFavorited + ", favIcon=" + this.favIcon + ", favIconDescription=" + this.favIconDescription + ", order=" + this.order + ", onFavoriteTapAction=" + this.onFavoriteTapAction + ")";
        }
    }

    public static final class WidgetItem extends ListRow implements SizedItem {

        /**
         * Both sizes are fixed at construction from the widget's base size, so size() and
         * baseSize() always return the same number.
         */
        public final int baseSize;

        public final int size;

        public final int id;

        public final Widget widget;

        /**
         * Reads widget.baseSize at once, so the widget must not be null.
         */
        public WidgetItem(int id, Widget widget) {
            this.id = id;
            this.widget = widget;
            this.baseSize = widget.baseSize;
            this.size = this.baseSize;
        }

        @Override
        public final int size() {
            return this.size;
        }

        @Override
        public final int baseSize() {
            return this.baseSize;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WidgetItem)) {
                return false;
            }
            WidgetItem widgetItem = (WidgetItem) obj;
            // Equality uses only the int id and the widget; the sizes follow from the widget and
            // are left out.
            if (this.id != widgetItem.id) {
                return false;
            }
            return Objects.equals(this.widget, widgetItem.widget);
        }

        public int hashCode() {
            // Example: id 2 contributes 2 * 31 = 62, and the widget's hash is added to that.
            return this.widget.hashCode() + (Integer.hashCode(this.id) * 31);
        }

        public String toString() {
            return "WidgetItem(id=" + this.id + ", widget=" + this.widget + ")";
        }
    }

}
