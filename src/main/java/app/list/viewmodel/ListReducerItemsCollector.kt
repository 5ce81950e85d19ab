package app.list.viewmodel

import com.allevan.lorroren.list.viewmodel.ListReducer

// Loads the items through the reducer's data source.
internal suspend fun <T> ListReducer<T>.loadItems() = dataSource.fetchItems()
