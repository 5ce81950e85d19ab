package com.allevan.lorroren.list.viewmodel

import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import layout.Fragment
import app.list.viewmodel.ListViewState
import listing.SelectedList
import model.SerializableModel
import widget.IndexedWidget

// Only filteringPredicate and selectedList are serialized; the transient properties are rebuilt at runtime.
@Serializable
data class ListState(
    @JvmField
    @Transient val layout: Fragment? = null,
    @JvmField
    val filteringPredicate: FilteringPredicate.FilteringPredicateComputed? = null,
    @JvmField
    val selectedList: SelectedList = SelectedList.Full,
    @JvmField
    @Transient val content: ListViewState? = null,
    @JvmField
    @Transient val authorizedWidgets: List<IndexedWidget> = emptyList(),
) : SerializableModel<ListState> {

    /**
     * Returns this class's generated serializer, so it covers only the non-transient fields; a
     * restored state comes back with layout and content null and no authorized widgets.
     */
    override fun getSerializer(): KSerializer<ListState> = serializer()

    /** The widgets shown among the rows (the reducer's name for [authorizedWidgets]). */
    @Transient
    @JvmField
    val widgets: List<IndexedWidget> = authorizedWidgets

    companion object {
        /**
         * A copy with the given fields replaced; each set bit of [mask] (layout 1, filtering
         * predicate 2, selected list 4, content 8, widgets 16) keeps that field as it is instead.
         */
        @JvmStatic
        fun copy(
            state: ListState,
            layout: Fragment?,
            filteringPredicate: FilteringPredicate.FilteringPredicateComputed?,
            selectedList: SelectedList?,
            content: ListViewState?,
            widgets: List<IndexedWidget>?,
            mask: Int,
        ) = ListState(
            if (mask and 1 != 0) state.layout else layout,
            if (mask and 2 != 0) state.filteringPredicate else filteringPredicate,
            if (mask and 4 != 0) state.selectedList else selectedList!!,
            if (mask and 8 != 0) state.content else content,
            if (mask and 16 != 0) state.authorizedWidgets else widgets!!,
        )
    }
}
