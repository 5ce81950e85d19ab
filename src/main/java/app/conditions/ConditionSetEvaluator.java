/*
 * Answers whether a ConditionSet holds, either once as a boolean or continuously as a Flow of
 * booleans, and exposes a mutable state flow.
 */
package app.conditions;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;

import com.allevan.core.conditions.ConditionSet;

public interface ConditionSetEvaluator {
    public Flow<Boolean> observeSatisfied(ConditionSet conditionSet);
    public boolean isSatisfied(ConditionSet conditionSet);
    public MutableStateFlow currentState();

    // currentState as Kotlin callers read it
    public default MutableStateFlow getCurrentState() {
        return currentState();
    }
}
