/*
 * Wraps the ContentService constructor as a three-argument Kotlin function reference. A provider
 * can then build a ContentService from a Context, a ContentRepository and a DeviceInfo that were
 * resolved elsewhere.
 */
package app.core.modules;

import android.content.Context;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.content.service.ContentService;
import app.content3.ContentRepository;
import app.device.DeviceInfo;

public final class ContentServiceFactory extends FunctionReferenceImpl implements Function3 {

    public static final ContentServiceFactory INSTANCE;

    static {
        // The leading 3 is the arity and must match the three parameters of invoke. The class,
        // name and signature arguments describe the referenced constructor to Kotlin reflection.
        INSTANCE = new ContentServiceFactory(3, ContentService.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/core/content/manager/ContentManager;Lcom/allevan/toolkit/versionprovider/BuildConfigProvider;)V", 0);
    }

    public ContentServiceFactory(int p0, final Class p1, final String p2, final String p3, int p4) {
        super(p0, p1, p2, p3, p4);
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");

        // Arguments are cast by position, so callers must pass them as context, repository,
        // device. Any other order fails with ClassCastException, and a null fails the checks above
        // with NullPointerException.
        return new ContentService((Context) p0, (ContentRepository) p1, (DeviceInfo) p2);
    }

    /**
     * The name ContentServiceProvider calls this reference by.
     */
    public final Object e(final Object p0, final Object p1, final Object p2) {
        return invoke(p0, p1, p2);
    }
}
