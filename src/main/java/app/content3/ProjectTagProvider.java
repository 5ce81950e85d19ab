/*
 * Supplies the current project tag both as a value and as a state flow; the default methods are
 * aliases of getTag.
 */
package app.content3;

import kotlinx.coroutines.flow.StateFlow;

public interface ProjectTagProvider {
    String getTag();

    StateFlow<String> getTagFlow();

    // the name some callers use for getTag
    default String tag() { return getTag(); }
    default String projectTag() { return getTag(); }
    default String projectId() { return getTag(); }
    default String current() { return getTag(); }
}
