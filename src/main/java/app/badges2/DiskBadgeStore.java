package app.badges2;

import kotlin.jvm.internal.Intrinsics;

import app.container.AppContainerImpl;

import app.localstorage.LocalStorage;

import app.reflection.StateProperty;

import app.logging.Logger;

import app.strings.StringSearch;

import android.graphics.drawable.Drawable;

import com.allevan.pelvalia.badges.data.Badge;

import java.util.List;

/**
 * Keeps the badge list in project local storage and reads badge images as files from the given
 * directory.
 */
public final class DiskBadgeStore implements BadgeStore {
    public final AppContainerImpl appContainer;
    public final String directory;

    public DiskBadgeStore(AppContainerImpl appContainerImpl, String str) {
        this.appContainer = appContainerImpl;
        this.directory = str;
    }

    @Override // app.badges2.BadgeStore
    public final Drawable loadDrawable(Badge badge) {
        // Any failure yields null, and createFromPath also gives null for an unreadable file. For
        // example, ".../img/b1.png" is read from directory + "/b1.png".
        try {
            // the file name is the part of the image URL after the last slash
            return Drawable.createFromPath(this.directory + '/' + StringSearch.substringAfterLast(badge.getImageUrl(), "/"));
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override // app.badges2.BadgeStore
    public final List<Badge> getBadges() {
        LocalStorage localStorage = Logger.forProject(this.appContainer.project);
        // Index 8 must match the one in saveBadges, since both go through badgesDelegate.
        StateProperty<Object> property = LocalStorage.PROPERTIES[8];
        return (List) localStorage.badgesDelegate.getValue(localStorage, property).state.get();
    }

    @Override // app.badges2.BadgeStore
    public final void saveBadges(List<? extends Badge> list) {
        Intrinsics.checkNotNullParameter(list, "badges");
        LocalStorage localStorage = Logger.forProject(this.appContainer.project);
        StateProperty<Object> property = LocalStorage.PROPERTIES[8];
        localStorage.badgesDelegate.getValue(localStorage, property).set(list);
    }
}
