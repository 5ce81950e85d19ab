package observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver

/**
 * Lifecycle observers built from a block.
 */
object ObserverFactory {
    /**
     * An observer that runs the block when its owner is created (at once when the owner already
     * is, since a new observer is brought up to the owner's state).
     */
    @JvmStatic
    fun create(onCreate: () -> Unit): LifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) onCreate()
    }
}
