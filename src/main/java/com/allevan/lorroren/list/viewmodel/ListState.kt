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
    @Transient val layout: Fragment? = null,
    val filteringPredicate: FilteringPredicate.FilteringPredicateComputed? = null,
    val selectedList: SelectedList = SelectedList.Full,
    @Transient val content: ListViewState? = null,
    @Transient val authorizedWidgets: List<IndexedWidget> = emptyList(),
) : SerializableModel<ListState> {

    /**
     * Returns this class's generated serializer, so it covers only the non-transient fields; a
     * restored state comes back with layout and content null and no authorized widgets.
     */
    override fun getSerializer(): KSerializer<ListState> = serializer()
}
