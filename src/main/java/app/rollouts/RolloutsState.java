/*
 * Abstract value type whose only content is a set of rollout assignments.
 */
package app.rollouts;

import com.google.auto.value.AutoValue;

import java.util.Set;

@AutoValue
public abstract class RolloutsState {
    public abstract Set<RolloutAssignment> rolloutAssignments();
}
