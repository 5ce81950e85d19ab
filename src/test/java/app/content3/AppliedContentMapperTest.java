/*
 * Checks that AppliedContentMapper turns a Content whose state history holds an Applied state into
 * a pair of the content's project name and the instant of that Applied state.
 */
package app.content3;

import static org.junit.Assert.assertEquals;

import com.allevan.core.content.archive.ContentArchive;
import com.allevan.core.content.manager.Content;
import com.allevan.core.content.manager.State;
import com.allevan.core.content.manager.StateHistory;

import java.io.File;
import java.time.Instant;

import kotlin.Pair;

import org.junit.Test;

public class AppliedContentMapperTest {
    @Test
    public void anAppliedContentMapsToItsProjectAndAppliedTime() {
        Content content = new Content(new ContentArchive(new File("contents/festival.zip"), "s3cret"), 3, 1, "festival", new StateHistory());
        // This state is 5000 ms past the epoch, and the mapper is expected to return that same
        // instant as the second value of the pair.
        content.addState(new State.Applied(Instant.ofEpochMilli(5_000)));

        assertEquals(new Pair<>("festival", Instant.ofEpochMilli(5_000)), new AppliedContentMapper().invoke(content));
    }
}
