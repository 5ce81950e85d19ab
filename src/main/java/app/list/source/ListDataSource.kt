package app.list.source

import source.ItemSource

/** The items of a generic list, bound under the list's data source tag. */
interface ListDataSource : ItemSource
