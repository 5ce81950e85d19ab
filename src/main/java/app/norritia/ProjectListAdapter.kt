/*
 * Shows a picker's rows in a RecyclerView, each as one padded TextView. A row is either a title or
 * a project with its name, its date range and a check mark when its tag is the chosen one. The
 * rows and the chosen tag live in the shared TagSelection. SelectionState reads through to it on
 * each access, so the adapter keeps no copy and binds whatever the selection holds at that moment.
 * ProjectSelectedEvent logs a chosen project for analytics.
 */
package app.norritia

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import analytics.AnalyticsKey
import analytics.EventPayload
import app.di.get
import app.translation.TextTranslator
import di.AppComponent
import norritia.NorriTiaContract
import tracking.EventProvider
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The project picker's list (ProjectAdapter in the picker): its title row, then a row per project
 * (its name over its dates in the project's zone); a tapped project row (ProjectRowClickListener)
 * becomes the selection's chosen tag, shown checked.
 */
class ProjectListAdapter(
    tagSelection: NorriTiaContract.TagSelection,
) : RecyclerView.Adapter<ProjectListAdapter.RowHolder>() {

    /** The list's rows and the chosen project's tag (the picker's view model). */
    @JvmField
    val selection = SelectionState(tagSelection)

    class SelectionState(private val selection: NorriTiaContract.TagSelection) {
        // TagItems of other types are filtered out, so counts and positions cover only ListItems;
        // the list is rebuilt on every read.
        val items: List<ListItem> get() = selection.items.filterIsInstance<ListItem>()

        var selectedTag: String?
            get() = selection.selectedTag
            set(value) {
                // Writes go straight to the TagSelection; rows show the new tag only once they are
                // rebound.
                selection.selectedTag = value
            }
    }

    /** One row of the list. */
    sealed interface ListItem : NorriTiaContract.TagItem

    /** The list's title row: its title and description, as text keys. */
    data class TitleItem(val title: String, val description: String) : ListItem

    /** A project's row; [tag] is its project, the selection's tag when it is chosen. */
    data class ProjectItem(
        val name: String,
        val startDate: ZonedDateTime?,
        val endDate: ZonedDateTime?,
        val imageUrl: String?,
        val zoneId: ZoneId,
        @JvmField val tag: String,
    ) : ListItem

    /** A project chosen in the picker, logged as "select_project" with its name. */
    class ProjectSelectedEvent(@JvmField val project: ProjectItem) : EventPayload {
        override fun track(provider: EventProvider) {
            // A project named Harbour, for example, is logged as select_project with project_name
            // set to Harbour.
            provider.logEvent(AnalyticsEvent("select_project"), mapOf(AnalyticsKey("project_name") to project.name))
        }
    }

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private val items: List<ListItem> get() = selection.items

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
            // 16 dp in pixels: density 2.0 gives 32 px and 1.5 gives 24, with toInt dropping any
            // fraction.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        })

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // The translator is resolved from the app component on every bind.
        val translator = AppComponent.get().get<TextTranslator>()
        when (val item = items[position]) {
            is TitleItem -> {
                holder.text.text = translator.translateOrKey(item.title) + "\n" + translator.translateOrKey(item.description)
                // Clears any listener left from a project row this holder showed before, so
                // tapping a title does nothing.
                holder.text.setOnClickListener(null)
            }
            is ProjectItem -> {
                // Each date is moved to the project's zone before formatting. A missing date is
                // skipped, so a lone date shows without the dash and no dates leave the text
                // empty.
                val dates = listOfNotNull(item.startDate, item.endDate)
                    .joinToString(" – ") { it.withZoneSameInstant(item.zoneId).format(DATE) }
                val chosen = if (item.tag == selection.selectedTag) "✓ " else ""
                // The dates go on a second line only when there is at least one date.
                holder.text.text = chosen + item.name + if (dates.isEmpty()) "" else "\n" + dates
                // The view's selected state follows the same test as the check mark, so the two
                // always agree.
                holder.text.isSelected = item.tag == selection.selectedTag
                holder.text.setOnClickListener(ProjectRowClickListener(this, item))
            }
        }
    }

    private companion object {
        /**
         * Month abbreviations are always English, whatever the device locale, and the day has no
         * leading zero.
         */
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)
    }
}
