/*
 * Fills the project tag into URI templates.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

/**
 * URL helpers for signed requests.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    /**
     * Puts the project tag in place of each "{project}" placeholder of the uri; a uri without one is
     * returned as it is.
     */
    public static String applyProjectTag(String uri, String projectTag) {
        // A null uri or tag fails here, before any replacement.
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(projectTag, "projectTag");
        // Replaces every occurrence literally: "/p/{project}/x/{project}" with tag "a" becomes
        // "/p/a/x/a".
        return uri.replace("{project}", projectTag);
    }
}
