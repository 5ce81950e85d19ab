/*
 * Keeps badges on the device: images are read as files from a fixed directory, and the badge list
 * lives in the project's LocalStorage under one delegated property.
 */
package app.badges2;

import kotlin.jvm.internal.Intrinsics;

import app.installation.LocalStorageResolver;

import app.localstorage.LocalStorage;

import kotlin.reflect.KProperty;

import app.logging.Logger;

import kotlin.text.StringsKt;

import android.graphics.drawable.Drawable;

import com.allevan.pelvalia.badges.data.Badge;

import java.util.List;

public final class DiskBadgeStore implements BadgeStore {
    public final LocalStorageResolver appContainer;
    public final String directory;

    public DiskBadgeStore(LocalStorageResolver appContainerImpl, String str) {
        this.appContainer = appContainerImpl;
        this.directory = str;
    }

    @Override // app.badges2.BadgeStore
    public final Drawable loadDrawable(Badge badge) {
        // For an image URL ending in /icons/star.png the path becomes directory/star.png; a URL
        // with no slash is used whole as the file name.
        try {
            // the file name is the part of the image URL after the last slash
            return Drawable.createFromPath(this.directory + '/' + StringsKt.substringAfterLast(badge.getImageUrl(), "/", badge.getImageUrl()));
        } catch (Throwable unused) {
            // Any throwable while building the path or decoding becomes null, and createFromPath
            // can return null itself, so callers must handle a missing drawable.
            return null;
        }
    }

    @Override // app.badges2.BadgeStore
    public final List<Badge> getBadges() {
        LocalStorage localStorage = Logger.forProject(this.appContainer.project);
        // Index 8 of LocalStorage.PROPERTIES selects the badges property; saveBadges uses the same
        // index, so the two must change together.
        KProperty<Object> property = LocalStorage.PROPERTIES[8];
        // The stored state value is cast unchecked to a list of badges.
        return (List) localStorage.badgesDelegate.getValue(localStorage, property).state.getValue();
    }

    @Override // app.badges2.BadgeStore
    public final void saveBadges(List<? extends Badge> list) {
        // A null list fails here before storage is touched.
        Intrinsics.checkNotNullParameter(list, "badges");
        LocalStorage localStorage = Logger.forProject(this.appContainer.project);
        KProperty<Object> property = LocalStorage.PROPERTIES[8];
        localStorage.badgesDelegate.getValue(localStorage, property).set(list);
    }
}
