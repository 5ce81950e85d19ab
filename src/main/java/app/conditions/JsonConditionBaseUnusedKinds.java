/*
 * Gives the result of a JsonConditionBase, once or as a flow, by casting it to ModeCondition and
 * reading its source's state. Both switches have only a default branch, so every kind passed in
 * takes it, and a condition that is not a ModeCondition throws ClassCastException.
 */
package app.conditions;

import flow.ValueFlow;

import app.schedule4.ModeFlowMapper;

import modes.ModeCondition;

// The kind R8 merged into JsonConditionBase that nothing builds (a ModeCondition, nonzero kind,
// backed by its state); moved here, out of the build, until a ModeCondition comes in.
// JsonConditionBase keeps kind 0 (parse the metadata and check it).
final class JsonConditionBaseUnusedKinds {
    static boolean evaluate(JsonConditionBase condition) {
        switch (condition.kind) {
            default:
                // Any nonzero kind must be a ModeCondition or this cast fails; the result is the
                // negation of its current state.
                return !(Boolean) ((ModeCondition) condition).source.state().getValue();
        }
    }

    /**
     * Returns Object because the caller receives a ModeFlowMapper over the state flow rather than
     * a Boolean.
     */
    static Object observe(JsonConditionBase condition) {
        switch (condition.kind) {
            default:
                // Nonzero kinds ignore the metadata and map the ModeCondition's state flow.
                ValueFlow<Boolean> state = ((ModeCondition) condition).source.state();
                return new ModeFlowMapper(state, 1);
        }
    }
}
