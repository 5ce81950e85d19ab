package widgets2

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.WidgetCollectionConfigurationHolder
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WidgetCollectionLookupTest {
    @Test
    fun findsAnInstanceOfTheHeldConfigurationByKey() {
        val holder = WidgetCollectionConfigurationHolder()
        val lookup = WidgetCollectionLookup(holder)
        assertNull(lookup.getInstance("home"))

        holder.configState.value = Json.decodeFromString(
            WidgetCollectionConfiguration.serializer(),
            """{"instances":{"home":{"header":{"imageName":"home_header","ratio":1.5},
              "widgets":[{"key":{"name":"text","version":1},"params":{"text":"Welcome"}}]}}}""",
        )

        assertEquals("home_header", lookup.getInstance("home")!!.header!!.imageName)
        assertEquals(1, lookup.getInstance("home")!!.widgets.size)
        assertNull(lookup.getInstance("schedule"))
    }
}
