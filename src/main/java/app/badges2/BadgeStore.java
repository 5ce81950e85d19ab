/*
 * Local badge storage: reads one badge's drawable and reads or replaces the saved badge list.
 */
package app.badges2;

import android.graphics.drawable.Drawable;

import com.allevan.pelvalia.badges.data.Badge;

import java.util.List;

public interface BadgeStore {
    Drawable loadDrawable(Badge badge);

    List<Badge> getBadges();

    void saveBadges(List<? extends Badge> list);
}
