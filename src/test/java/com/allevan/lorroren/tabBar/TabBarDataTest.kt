/*
 * Decodes a three-tab TabBarData from JSON and filters its items the way the tab bar does. Each
 * item's isDisplayed flow is collected into AuthorizedTabItemsFlow, the per-item flows are
 * combined in order, and TabItemsCombiner turns the array into the list of shown tabs. The
 * condition evaluator answers "Test.Platform" with true only when its params are "android". This
 * shows both which tabs survive and how each tab's display is decoded, embedded or routing.
 */
package com.allevan.lorroren.tabBar

import app.conditions.ConcreteConditionSetEvaluator
import app.conditions.ConditionFactory
import app.conditions.JsonConditionParser
import app.tabbar3.AuthorizedTabItemsFlow
import app.tabbar3.TabItemsCombiner
import com.allevan.lorroren.navigation.route.Route
import conditions.ConditionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TabBarDataTest {
    @Test
    fun tabsWhoseConditionsHoldAreShownWithHowTheyOpen() = runBlocking {
        // "Test.Platform" holds for the platform android
        val evaluator = ConcreteConditionSetEvaluator(ConditionFactory { _, _ ->
            object : JsonConditionParser {
                // The params of the condition entry arrive here as a JSON primitive. Only
                // "android" holds, so the "ios" tab's condition fails.
                override fun evaluate(metadata: JsonElement) = metadata.jsonPrimitive.content == "android"
                // The flow emits one value and never changes, so the first combined list is the
                // final one.
                override fun observe(metadata: JsonElement): Flow<Boolean> = flowOf(evaluate(metadata))
            }
        })
        // defaultTabIndex is decoded but not checked here. Items without a "mode" decode as
        // embedded features, and "mode":"routing" makes the item carry a route instead.
        val data = Json.decodeFromString(
            TabBarData.serializer(),
            """{"defaultTabIndex":1,"items":[
              {"title":"tab.home","icon":"home","analytics":{"name":"home"},"feature":{"key":{"name":"WidgetCollection","version":1}}},
              {"title":"tab.ios","icon":"apple","analytics":{"name":"ios"},"feature":{"key":{"name":"Inbox","version":1}},
               "conditionSet":{"conditions":[{"key":"Test.Platform","params":"ios"}]}},
              {"title":"tab.map","icon":"map","analytics":{"name":"map"},"mode":"routing",
               "route":{"mode":"present","feature":{"key":{"name":"Map","version":1}}},
               "conditionSet":{"conditions":[{"key":"Test.Platform","params":"android"}]}}
            ]}""",
        )

        // as the tab bar does: each tab while it is authorized, combined in order
        val flows = data.items.map { item -> flow<ConditionSource?> { item.isDisplayed(evaluator).collect(AuthorizedTabItemsFlow(this, item)) } }
        // combine emits only after every per-item flow has emitted once, so first() waits for all
        // three tabs. The combiner is then expected to drop the items that emitted no
        // ConditionSource.
        val shown = combine(flows) { it.toList().toTypedArray() }.let { items -> flow { items.collect { TabItemsCombiner().invoke(this, it) } } }.first()

        // The home tab has no conditionSet, the ios tab fails its condition and the map tab
        // passes. That leaves home and map, in their configured order.
        assertEquals(listOf("tab.home", "tab.map"), shown.map { (it as TabBarData.Item).title })
        // An item with no mode wraps its "feature" object as an embedded display with the key name
        // from the JSON.
        assertEquals("WidgetCollection", (data.items[0].display as TabBarData.Display.Embedded).featureInfo.key.name)
        // "present" in the route's mode decodes as Route.Present.
        assertTrue((data.items[2].display as TabBarData.Display.Routing).route is Route.Present)
    }
}
