/*
 * Builds a content key such as s2v5_abc from schema 2, version 5 and project abc.
 */
package app.installation;

import com.allevan.core.content.manager.Content;

public final class ContentKeys {
    public static final String buildKey(Content content) {
        return "s" + content.schema + "v" + content.version + "_" + content.project;
    }
}
