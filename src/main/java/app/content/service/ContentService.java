/*
 * Keeps the context, content repository and device info it is built with, checking each for null
 * at construction. It exposes them as public final fields and adds no behaviour of its own.
 */
package app.content.service;

import android.content.Context;

import app.content3.ContentRepository;
import app.device.DeviceInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * The content service over the app's context, its content manager and the build/device details it
 * is given (the three dependencies ContentServiceFactory passes, in that order).
 */
public final class ContentService implements ContentServiceApi {
    public final Context context;
    public final ContentRepository contentManager;
    public final DeviceInfo buildConfigProvider;

    public ContentService(Context context, ContentRepository contentManager, DeviceInfo buildConfigProvider) {
        // Each check throws at construction and names the parameter, so a null dependency fails
        // here rather than at first use.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contentManager, "contentManager");
        Intrinsics.checkNotNullParameter(buildConfigProvider, "buildConfigProvider");
        this.context = context;
        this.contentManager = contentManager;
        this.buildConfigProvider = buildConfigProvider;
    }
}
