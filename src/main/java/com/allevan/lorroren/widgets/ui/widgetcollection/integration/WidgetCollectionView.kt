/*
 * A RecyclerView that shows one widget collection. bind returns a cold flow, so nothing happens
 * until it is collected. On collection, a bind coroutine runs in the flow's producer scope; it
 * gets the view, items, insets, jobs, header and the app's condition evaluator, and sends whether
 * anything is shown. The screen overload only wraps an optional header into a Header. The nested
 * item classes carry a widget's key, decoded params and conditions, and compare by value.
 */
package com.allevan.lorroren.widgets.ui.widgetcollection.integration

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.conditions.ConditionSetEvaluator
import app.di.get
import com.allevan.core.conditions.ConditionSet
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import conditions.ConditionSource
import di.AppComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import model.SerializableModel
import widgetcollection.WidgetCollectionAdapter
import widgets2.WidgetProvider

/**
 * The vertical list of a widget collection (declared in the layouts of the screens and cells that
 * show one): an optional header, then the widgets whose conditions hold, kept up to date while
 * the flow returned by bind is collected.
 */
class WidgetCollectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    var isInitialized = false

    /**
     * Reading it before anything assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var widgetAdapter: WidgetCollectionAdapter

    /**
     * Looks the provider up in the app's dependency container on every call; the declared return
     * type picks the binding.
     */
    fun createWidgetProvider(): WidgetProvider = AppComponent.get().get()

    /**
     * Shows the widgets whose conditions hold and emits whether anything is shown, each time that
     * changes. A null inset leaves that end of the list without one.
     */
    fun bind(
        widgetItems: List<WidgetItem>,
        origin: Fragment,
        screenName: String,
        startInset: Int? = null,
        endInset: Int? = null,
        jobs: List<Job>? = null,
        header: Header? = null,
    ): Flow<Boolean> = channelFlow {
        // Built afresh for each collection, so every collector gets its own coroutine and
        // evaluator lookup. When the collector is cancelled, the producer scope is cancelled, and
        // run with it.
        WidgetCollectionViewBindCoroutine(
            scope = this,
            view = this@WidgetCollectionView,
            startInset = startInset,
            endInset = endInset,
            origin = origin,
            screenName = screenName,
            jobs = jobs,
            widgetItems = widgetItems,
            authorizer = AppComponent.get().get<ConditionSetEvaluator>(),
            header = header,
        ).run()
    }

    /**
     * A screen's collection: the header image first, when there is one.
     */
    fun bind(
        headerData: HeaderData?,
        widgets: List<WidgetItem>,
        fragment: Fragment,
        screenName: String,
    ): Flow<Boolean> = bind(
        widgetItems = widgets,
        origin = fragment,
        screenName = screenName,
        header = headerData?.let { Header(it.headerInfo) },
    )

    /**
     * One widget of the collection: its key, its decoded params and the conditions that decide
     * whether it shows.
     */
    open class WidgetItem(
        @JvmField val key: WidgetCollectionConfiguration.Instance.WidgetKey,
        @JvmField val details: SerializableModel<*>,
        @JvmField val conditionSet: ConditionSet?,
    ) : ConditionSource {
        // Makes the item a ConditionSource, so the evaluator reads its conditions from here; the
        // set may be null.
        override fun getConditions(): ConditionSet? = conditionSet

        // Value equality over all three fields with an `is WidgetItem` test, so a Cell or
        // WidgetEntry equals a plain WidgetItem holding the same fields; the subclasses add no
        // state.
        override fun equals(other: Any?): Boolean =
            other is WidgetItem && key == other.key && details == other.details && conditionSet == other.conditionSet

        // Agrees with equals; a null conditionSet hashes as 0 through the nullable hashCode
        // extension. E.g. key hash 1, details hash 2 and no conditions give (1*31+2)*31+0 = 1023.
        override fun hashCode(): Int = (key.hashCode() * 31 + details.hashCode()) * 31 + conditionSet.hashCode()

        override fun toString(): String = "WidgetItem(key=$key, details=$details, conditionSet=$conditionSet)"
    }

    /** A widget of one cell of a collection, as the cells are grouped (the schedule's reducer's name). */
    open class Cell(
        key: WidgetCollectionConfiguration.Instance.WidgetKey,
        details: SerializableModel<*>,
        conditionSet: ConditionSet?,
    ) : WidgetItem(key, details, conditionSet)

    /** A widget item as the widget parser makes it. */
    class WidgetEntry(
        key: WidgetCollectionConfiguration.Instance.WidgetKey,
        details: SerializableModel<*>,
        conditionSet: ConditionSet?,
    ) : Cell(key, details, conditionSet)

    /** The header a screen asks for. */
    data class HeaderData(val headerInfo: WidgetCollectionConfiguration.Instance.HeaderInfo)

    /** The header as the first item of the list. */
    data class Header(val headerInfo: WidgetCollectionConfiguration.Instance.HeaderInfo)
}
