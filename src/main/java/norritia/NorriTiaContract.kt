/*
 * Interfaces only. TagItem has no members, and TagSelection pairs a read-only row list with a
 * mutable, nullable chosen tag.
 */
package norritia

/**
 * What the project switcher's list works on: its rows, and the tag of the project chosen among
 * them.
 */
interface NorriTiaContract {

    /** One row of the project list. */
    interface TagItem

    /** The rows and the chosen project's tag, changed when a project row is tapped. */
    interface TagSelection {
        val items: List<TagItem>
        var selectedTag: String?
    }
}
