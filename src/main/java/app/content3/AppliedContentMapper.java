/*
 * Maps a Content to a pair of its project and the time its current state was applied. It returns
 * null when that state is not Applied or carries no time.
 */
package app.content3;

import com.allevan.core.content.manager.Content;
import com.allevan.core.content.manager.State;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import java.time.Instant;

public final class AppliedContentMapper implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Content content = (Content) obj;
        State state = content.stateHistory.getState();
        Instant time = null;
        State.Applied applied = state instanceof State.Applied ? (State.Applied) state : null;
        if (applied != null) {
            time = applied.time;
        }
        if (time != null) {
            return new Pair(content.project, time);
        }
        return null;
    }
}
