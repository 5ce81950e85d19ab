/*
 * Holds the content repository and answers two questions for the metrics provider: which analytics
 * instance to use, and which project the shown content belongs to. Neither answer is cached. Each
 * call looks again, so a change of content shows on the next call.
 */
package app.metrics;

import android.content.Context;

import app.content3.ContentRepository;

import com.allevan.core.content.manager.Content;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import di.AppComponent;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import registry.FactoryDefinition;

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
        // The SDK's instance for the app's context, which the root graph holds.
        Context context = (Context) e0_2.g(AppComponent.get().resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        // Firebase keeps one analytics instance per process, so repeated calls return the same
        // object.
        return FirebaseAnalytics.getInstance(context);
    }

    /**
     * The project of the content the app shows (the selected content, or a forced one in its place),
     * or null while there is none.
     */
    public String getProject() {
        Content current = contentManager.getCurrent();
        // The default content is used only when there is no current content.
        if (current == null) {
            current = contentManager.getDefault();
        }
        // With neither current nor default content the result is null.
        return current == null ? null : current.project;
    }
}
