package app.metrics;

import app.content3.ContentRepository;

import com.allevan.core.content.manager.Content;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Firebase Analytics for the metrics provider, and the project of the content the app shows (from
 * the content manager), which the provider reports with the events.
 */
public final class FirebaseProvider {
    public final ContentRepository contentManager;

    public FirebaseProvider(ContentRepository contentManager) {
        this.contentManager = contentManager;
    }

    public FirebaseAnalytics getAnalytics() {
        return FirebaseAnalytics.getInstance();
    }

    /**
     * The project of the current content, or null while no content is applied.
     */
    public String getProject() {
        Content current = contentManager.getCurrent();
        return current == null ? null : current.project;
    }
}
