/*
 * Immutable state for an interests screen: a title, an optional subtitle, a button title and a
 * list of InterestState items, compared and hashed field by field. The no-argument and int
 * constructors both produce the empty state, so a fresh default instance equals any other default
 * instance.
 */
package app.interests3;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;


import java.util.List;

import kotlin.collections.EmptyList;

public final class InterestsState {
    public final String title;
    public final String buttonTitle;
    public final List<InterestState> interests;
    public final String subtitle;

    public InterestsState() {
        this(0);
    }

    /**
     * The empty state has an empty title and button title, a null subtitle and an empty list.
     */
    public InterestsState(int unused) {
        this("", null, "", EmptyList.INSTANCE);
    }

    /**
     * Title, button title and list must be non-null, while subtitle may be null; the list
     * reference is kept as given.
     */
    public InterestsState(String title, String subtitle, String buttonTitle, List<InterestState> interests) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(buttonTitle, "buttonTitle");
        Intrinsics.checkNotNullParameter(interests, "interests");
        this.title = title;
        this.subtitle = subtitle;
        this.buttonTitle = buttonTitle;
        this.interests = interests;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InterestsState)) {
            return false;
        }
        InterestsState interestsState = (InterestsState) obj;
        if (!Intrinsics.areEqual(this.title, interestsState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, interestsState.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonTitle, interestsState.buttonTitle)) {
            return false;
        }
        return Intrinsics.areEqual(this.interests, interestsState.interests);
    }

    @Override
    public final int hashCode() {
        // Fields fold in the order title, subtitle, button title, list, each step multiplying by
        // 31 so the same values in other fields give different hashes.
        int hashCode = this.title.hashCode() * 31;
        String str = this.subtitle;
        // A null subtitle adds 0, so two states that both lack a subtitle hash alike, matching
        // equals.
        int withSubtitle = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        int combined = HashCombiner.combine(this.buttonTitle, withSubtitle, 31);
        // List.hashCode depends on each element's hashCode and on their order, so reordering the
        // interests changes the hash.
        return this.interests.hashCode() + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InterestsState(title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", buttonTitle=");
        sb.append(this.buttonTitle);
        sb.append(", interests=");
        return sb.append(this.interests).append(")").toString();
    }
}
