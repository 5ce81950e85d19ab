/*
 * Holds the run configuration's content together with a provider for the content repository. Both
 * are null-checked in the constructor, so a missing argument fails when the holder is built rather
 * than later when a field is read.
 */
package app.installation;

import com.allevan.core.content.initialcontent.RunConfiguration;

import di.ComponentProvider;

/**
 * The content the app was installed with, and the lazy lookup of the content repository (current
 * and latest content). The installation's content values (the bundled content's key, the current
 * version, the latest content's key) are computed from it.
 */
public final class FragmentDelegate {
    public final RunConfiguration.Content content;
    public final ComponentProvider<?> repositoryKey;

    public FragmentDelegate(RunConfiguration.Content content, ComponentProvider<?> repositoryKey) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repositoryKey, "repositoryKey");
        this.content = content;
        this.repositoryKey = repositoryKey;
    }
}
