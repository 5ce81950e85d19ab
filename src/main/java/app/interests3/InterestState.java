/*
 * Immutable value for one selectable interest: a required id, an optional title and a selected
 * flag, with equals, hashCode and toString built from all three fields so equal objects always
 * hash alike.
 */
package app.interests3;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

public final class InterestState {
    public final String id;
    public final String title;
    public final boolean selected;

    public InterestState(String id, String title, boolean selected) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.title = title;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InterestState)) {
            return false;
        }
        InterestState interestState = (InterestState) obj;
        if (!Intrinsics.areEqual(this.id, interestState.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, interestState.title)) {
            return false;
        }
        return this.selected == interestState.selected;
    }

    @Override
    public final int hashCode() {
        // The id hash times 31 is folded with the title by HashCombiner, then the selected flag's
        // hash is added, so flipping only the selection changes the hash.
        int hashCode = this.id.hashCode() * 31;
        int combined = HashCombiner.combine(this.title, hashCode, 31);
        return Boolean.hashCode(this.selected) + combined;
    }

    @Override
    public final String toString() {
        return "InterestState(id=" + this.id + ", title=" + this.title + ", selected=" + this.selected + ")";
    }
}
