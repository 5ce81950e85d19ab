/*
 * Turns each badge list the repository emits into view data, flagging Badge.EarnedBadge instances
 * as earned and asking the repository for each badge's details.
 */
package app.badges

import androidx.lifecycle.ViewModel
import app.badges2.BadgesRepository
import com.allevan.pelvalia.badges.data.Badge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BadgesViewModel(
	private val badgesRepository: BadgesRepository,
) : ViewModel() {

	suspend fun getBadges(projectId: String?): Flow<List<BadgeViewData>> =
		badgesRepository
			.getBadges(projectId)
			.map {
				// One view item per badge, in the same order.
				it.map { badge ->
					BadgeViewData(
						badge.id,
						badge.title,
						badge.description,
						badge is Badge.EarnedBadge,
						badgesRepository.detailsOf(badge)
					)
				}
			}
}
