/*
 * Action that carries a set of favorite item ids; two such actions are equal when their sets are
 * equal, and the hash and text form come straight from that set.
 */
package app.list.viewmodel;

import java.util.Objects;
import java.util.Set;

import com.allevan.lorroren.list.viewmodel.ListAction;

public final class FavoritesIdsUpdated extends ListAction {

    public final Set<Object> ids;

    public FavoritesIdsUpdated(Set<? extends Object> set) {
        // Keeps the caller's set object itself; the cast only widens the element type for the
        // field.
        this.ids = (Set<Object>) set;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoritesIdsUpdated)) {
            return false;
        }
        return Objects.equals(this.ids, ((FavoritesIdsUpdated) obj).ids);
    }

    @Override
    public int hashCode() {
        return this.ids.hashCode();
    }

    @Override
    public String toString() {
        return "FavoritesIdsUpdated(ids=" + this.ids + ")";
    }

}
