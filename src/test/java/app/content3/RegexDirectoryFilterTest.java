/*
 * Checks that RegexDirectoryFilter, passed to File.listFiles, accepts only directories whose own
 * names match its regex.
 */
package app.content3;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import kotlin.text.Regex;

import org.junit.Test;

public class RegexDirectoryFilterTest {
    @Test
    public void acceptsOnlyDirectoriesWhoseOwnNameMatches() throws Exception {
        File root = Files.createTempDirectory("projects").toFile();
        new File(root, "project-12").mkdir();
        new File(root, "project-x").mkdir();
        // This plain file has a name that matches the pattern but must still be rejected because
        // it is not a directory. project-x fails the digit pattern, so only project-12 is
        // accepted.
        new File(root, "project-13").createNewFile();

        File[] accepted = root.listFiles(new RegexDirectoryFilter(new Regex("project-\\d+")));

        List<String> names = Arrays.stream(accepted).map(File::getName).toList();
        assertEquals(List.of("project-12"), names);
    }
}
