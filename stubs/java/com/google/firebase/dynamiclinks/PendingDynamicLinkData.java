package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Stand-in for the Firebase Dynamic Links SDK's link data (see FirebaseDynamicLinks): the deep link.
 */
public class PendingDynamicLinkData {
    /**
     * Only the deep link is kept, without the SDK's click time or minimum app version.
     */
    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
