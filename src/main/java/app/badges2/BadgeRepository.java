/*
 * Badge access contract: a drawable for one badge, plus a continuation-style badge load keyed by a
 * string.
 */
package app.badges2;

import android.graphics.drawable.Drawable;

import com.allevan.pelvalia.badges.data.Badge;

public interface BadgeRepository {
    Drawable loadDrawable(Badge badge);

    Object loadBadges(String str, LoadBadgesContinuation continuation);
}
