/*
 * Contract for cleaning up projects while sparing those named in the keep set.
 */
package app.content3;

import java.util.Set;

public interface ProjectsCleaner {
    void clean(Set<String> projectsToKeep);
}
