/*
 * Checks the JSON form of ListMode: the type field picks the subtype, grid carries its column
 * count, and an unknown type fails to decode.
 */
package com.allevan.lorroren.list.initializer

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ListModeTest {

    @Test
    fun gridIsReadAndWrittenWithItsType() {
        val mode = Json.decodeFromString(ListMode.serializer(), """{"type":"grid","columns":3}""")

        assertEquals(ListMode.Grid(3), mode)
        // The expected string fixes the encoded order: columns first, then the type discriminator.
        assertEquals("""{"columns":2,"type":"grid"}""", Json.encodeToString(ListMode.serializer(), ListMode.Grid(2)))
    }

    @Test
    fun anUnknownModeIsRejected() {
        assertThrows(SerializationException::class.java) {
            Json.decodeFromString(ListMode.serializer(), """{"type":"carousel","columns":3}""")
        }
    }
}
