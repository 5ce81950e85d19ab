/*
 * Remote badge source with continuation-passing methods: one fetches a badge list for a string
 * key, the other takes a list and a flag and yields a Flow of badge lists.
 */
package app.badges2;

import com.allevan.pelvalia.badges.data.Badge;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface BadgesApiService {
    Object getBadges(String str, Continuation<? super List<? extends Badge>> continuation);

    Object downloadImagesIfNeeded(List<? extends Badge> list, boolean z, Continuation<? super Flow<? extends List<? extends Badge>>> continuation);
}
