/*
 * Returns a ReducerResult; the caller applies its state and runs its effect.
 */
package store;

/** Turns a state and an action into the next state and the effects that follow from it. */
public interface Reducer<S, A> {
    ReducerResult<S> reduce(S state, A action);
}
