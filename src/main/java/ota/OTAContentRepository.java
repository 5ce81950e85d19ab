package ota;

import com.allevan.core.content.manager.Content;
import com.allevan.core.content.ota.OTAContent;

import kotlin.coroutines.Continuation;

import java.time.Duration;

/**
 * Every fetch is a suspending call that takes a timeout and delivers its result through the
 * continuation.
 */
public interface OTAContentRepository {
    /**
     * When failoverToDefault is true, a failed fetch may fall back to default content instead of
     * failing.
     */
    Object fetchContent(OTAContent otaContent, boolean failoverToDefault, Duration timeout, Continuation<? super Content> continuation);

    Object fetchOTAContent(Duration timeout, Continuation<? super OTAContent> continuation);

    Object fetchOTAContentForLanguage(String language, Duration timeout, Continuation<? super OTAContent> continuation);

    /**
     * The OTA content served at url (a project's OTA API url), or null when there is none.
     */
    Object fetchOTAContentFromUrl(String url, Continuation<? super OTAContent> continuation);
}
