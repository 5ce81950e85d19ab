package activitydetail

import activities.ContentActivity
import activity.ContentSource
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di.get
import app.translation.TextTranslator
import com.allevan.event.activity.ActivityDetailLayoutData
import com.allevan.lorroren.tags.DisplayableTag
import com.allevan.lorroren.tags.ui.TagDisplayView
import di.AppComponent
import favorites.FavoriteItem
import favorites.MutableFavoriteIds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import tags.TagColorScheme
import theme.Theme

/**
 * The activity detail screen: the activity's title (the params' title, else its name), subtitle,
 * description, its tags as pills (the params' tags, else the activity's own) and, when the layout
 * allows editing favourites, a button that adds the activity to "MyActivities" or removes it.
 */
class ActivityDetailFragment(val layoutData: ActivityDetailLayoutData) : Fragment() {

    private val translator: TextTranslator by lazy { AppComponent.getComponentContext().get<TextTranslator>() }

    @Suppress("UNCHECKED_CAST")
    val myActivities: MutableFavoriteIds<Long> by lazy {
        AppComponent.getComponentContext().get<MutableFavoriteIds<*>>("MyActivities") as MutableFavoriteIds<Long>
    }

    private val favoriteItem = object : FavoriteItem {
        override val itemId: Any = layoutData.id
    }

    lateinit var title: TextView
    lateinit var subtitle: TextView
    lateinit var description: TextView
    lateinit var tags: TagDisplayView
    var favoriteButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screen = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        title = TextView(inflater.context).also(screen::addView)
        subtitle = TextView(inflater.context).also(screen::addView)
        description = TextView(inflater.context).also(screen::addView)
        // the pills take their colours from the screen's tags.pill node
        tags = TagDisplayView(inflater.context, null).also(screen::addView).apply { setup(TagColorScheme(Theme)) }
        if (layoutData.favoritesEditing != null) favoriteButton = Button(inflater.context).also(screen::addView)
        return screen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        val activity = AppComponent.getComponentContext().get<ContentSource>().observeById(layoutData.id) as Flow<ContentActivity?>
        viewLifecycleOwner.lifecycleScope.launch {
            combine(activity, myActivities.observeIds()) { item, ids -> item to (layoutData.id in ids) }.collect { (item, favorite) ->
                title.text = (layoutData.title ?: item?.name)?.let(translator::translateOrKey)
                subtitle.text = item?.subtitle?.let(translator::translateOrKey)
                description.text = (layoutData.description ?: item?.description)?.let(translator::translateOrKey)
                tags.setTags(layoutData.tags.ifEmpty { item?.tags.orEmpty().map(::DisplayableTag) })
                val editing = layoutData.favoritesEditing ?: return@collect
                favoriteButton?.apply {
                    // The button offers what a tap does: remove an activity in My Activities, add any other.
                    text = translator.translateOrKey((if (favorite) editing.remove else editing.add).accessibilityLabel)
                    setOnClickListener { if (favorite) myActivities.removeFavorite(favoriteItem) else myActivities.addFavorite(favoriteItem) }
                }
            }
        }
    }
}
