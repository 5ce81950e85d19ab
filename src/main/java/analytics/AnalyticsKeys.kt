/*
 * Defines the named parameter keys as extensions on AnalyticsKey's companion. Each key is backed
 * by one private instance, so every access returns the same object. The JvmName puts them in an
 * AnalyticsKeys class for Java callers. The property and function forms of item id and item name,
 * and ITEM_ID as well, all return the same instances; item id, for example, is always the single
 * "item_id" key.
 */
@file:JvmName("AnalyticsKeys")

package analytics

/** The id of the item an event is about. */
val AnalyticsKey.Companion.itemId: AnalyticsKey
    get() = itemIdKey

/**
 * Declared after the getter that reads it, but top-level values are set up when the file class
 * loads, before any getter can run.
 */
private val itemIdKey = AnalyticsKey("item_id")

/** The category of the item an event is about. */
val AnalyticsKey.Companion.itemCategory: AnalyticsKey
    get() = itemCategoryKey

private val itemCategoryKey = AnalyticsKey("item_category")

/** The name of the item an event is about. */
val AnalyticsKey.Companion.itemName: AnalyticsKey
    get() = itemNameKey

private val itemNameKey = AnalyticsKey("item_name")

// the names Java callers read the item keys under
fun AnalyticsKey.Companion.itemId(): AnalyticsKey = itemIdKey

fun AnalyticsKey.Companion.itemName(): AnalyticsKey = itemNameKey

// the names the detail screens' screen views use
val AnalyticsKey.Companion.ITEM_ID: AnalyticsKey
    get() = itemIdKey

val AnalyticsKey.Companion.SUBTITLE: AnalyticsKey
    get() = subtitleKey

/**
 * The screen view's "subtitle" parameter, which the activity detail fills with the activity's
 * name.
 */
private val subtitleKey = AnalyticsKey("subtitle")

// the keys of a filter option's tap (filter_select): the option's and the filter's labels, the filter's id
fun AnalyticsKey.Companion.optionLabel(): AnalyticsKey = optionLabelKey

fun AnalyticsKey.Companion.filterLabel(): AnalyticsKey = filterLabelKey

fun AnalyticsKey.Companion.filterId(): AnalyticsKey = filterIdKey

private val optionLabelKey = AnalyticsKey("option_label")

private val filterLabelKey = AnalyticsKey("filter_label")

private val filterIdKey = AnalyticsKey("filter_id")
