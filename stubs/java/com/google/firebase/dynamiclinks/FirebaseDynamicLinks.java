package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Dynamic Links, which the package registry does not serve: a long dynamic
 * link (https://NAME.page.link/?link=DEEP_LINK&...) opened by the intent gives its deep link; any
 * other intent gives no link. There is no server, so short links and deferred links (first open
 * after an install) are not resolved.
 */
public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        String host = data == null ? null : data.getHost();
        // Only hosts ending in .page.link count here. The SDK also accepts a project's custom link
        // domain.
        String link = host != null && host.endsWith(".page.link") ? data.getQueryParameter("link") : null;
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }
}
