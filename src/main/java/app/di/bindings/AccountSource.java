/*
 * Declares a session Flow observed per FragmentManager and flag, plus a launch call taking a
 * coroutine Continuation.
 */
package app.di.bindings;

import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AccountSource {
    Flow observeSession(FragmentManager request, boolean enabled);

    Object launchSession(Continuation<? super Unit> continuation);
}
