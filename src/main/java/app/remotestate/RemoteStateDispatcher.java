/*
 * Contract for dispatching one remote state entry, observable by a lifecycle.
 */
package app.remotestate;

import androidx.lifecycle.LifecycleObserver;

import com.allevan.core.remotestate.RemoteStateEntry;

public interface RemoteStateDispatcher extends LifecycleObserver {
    void dispatch(RemoteStateEntry remoteState);
}
