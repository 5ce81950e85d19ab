/*
 * Implements the badge repository by reading drawables straight from the local store and running
 * badge loads on a supplied coroutine context. The constructor also creates a directory, so
 * building an instance touches the file system.
 */
package app.badges2;

import kotlin.jvm.internal.Intrinsics;

import app.core.CoroutineBuilders;

import kotlin.coroutines.CoroutineContext;

import app.dispatch.TaskDispatcher;

import android.graphics.drawable.Drawable;

import com.allevan.pelvalia.badges.data.Badge;

import java.io.File;

public final class BadgeRepositoryImpl implements BadgeRepository {
    public final CoroutineContext coroutineContext;
    public final BadgeStore localStore;
    public final BadgesApiService remoteSource;

    public BadgeRepositoryImpl(BadgesApiService badgesApiService, BadgeStore badgeStore, TaskDispatcher coroutineContext, String str) {
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.remoteSource = badgesApiService;
        this.localStore = badgeStore;
        this.coroutineContext = coroutineContext;
        // File.mkdir creates only the last path element and its boolean result is ignored, so a
        // missing parent or an already existing directory goes unreported.
        new File(str).mkdir();
    }

    @Override // app.badges2.BadgeRepository
    public final Drawable loadDrawable(Badge badge) {
        return this.localStore.loadDrawable(badge);
    }

    @Override // app.badges2.BadgeRepository
    public final Object loadBadges(String str, LoadBadgesContinuation continuation) {
        // The FragmentDelegate block receives this repository, whose stores are public fields, and
        // runs under the stored context.
        return CoroutineBuilders.withContext(this.coroutineContext, new FragmentDelegate(this, str, null), continuation);
    }
}
