/*
 * Describes the two shapes a list screen can take: content holding the ordered rows, or an empty
 * state built from three strings handed to EmptyState.
 */
package app.list.viewmodel;

import com.allevan.lorroren.empty.EmptyState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public interface ListViewState {

    public final class ContentState implements ListViewState {

        public final List<ListRow> items;

        /**
         * Stores the given list itself as the rows; equality and hash follow its elements in
         * order.
         */
        public ContentState(ArrayList list) {
            this.items = list;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ContentState)) {
                return false;
            }
            return Objects.equals(this.items, ((ContentState) obj).items);
        }

        public int hashCode() {
            return this.items.hashCode();
        }

        public String toString() {
            return J4.c_2.a(new StringBuilder("Content(items="), this.items, ")");
        }

    }

    public final class EmptyListState extends EmptyState implements ListViewState {

        /**
         * All three strings go unchanged to the EmptyState constructor.
         */
        public EmptyListState(String str, String str2, String str3) {
            super(str, str2, str3);
        }

    }

}
