package mapping

import activities.ContentActivity
import content.activity.dao.ContentActivityEntity

/**
 * The activity a stored row describes.
 */
fun ContentActivityEntity.toActivity(): ContentActivity =
    ContentActivity(id, activityOrder, name, subtitle, description, photos, tags)
