/*
 * Value implementation of RolloutsState whose identity is the assignment set alone.
 */
package app.rollouts;

import java.util.HashSet;
import java.util.Set;

public final class AutoValue_RolloutsState extends RolloutsState {
    public final Set<RolloutAssignment> rolloutAssignments;

    public AutoValue_RolloutsState(HashSet set) {
        // The set is stored as passed, not copied, so later changes to it change this state's
        // equality and hash.
        this.rolloutAssignments = set;
    }

    @Override
    public final Set<RolloutAssignment> rolloutAssignments() {
        return this.rolloutAssignments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutsState) {
            return this.rolloutAssignments.equals(((RolloutsState) obj).rolloutAssignments());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // E.g. a set hash of 5 gives 5 ^ 1000003 = 1000006.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
