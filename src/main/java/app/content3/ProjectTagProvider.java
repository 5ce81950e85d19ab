package app.content3;

import ae.a0_2;

/**
 * Exposes the current project tag, both as a snapshot and as a flow of updates.
 */
public interface ProjectTagProvider {
    String getTag();

    a0_2<String> getTagFlow();
}
