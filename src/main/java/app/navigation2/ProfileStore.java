/*
 * Declares a store that exposes its current state as a snapshot.
 */
package app.navigation2;

import app.core.Store;

import app.state.StateSnapshot;

public interface ProfileStore extends Store {
    StateSnapshot getState();
}
