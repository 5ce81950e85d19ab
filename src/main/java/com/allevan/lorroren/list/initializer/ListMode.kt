/*
 * Sealed list modes serialized via ListModeSerializer; Grid holds a column count plus a constant
 * tag.
 */
package com.allevan.lorroren.list.initializer

import kotlinx.serialization.Serializable as g_2
import kotlinx.serialization.Required

@g_2(with = ListModeSerializer::class)
public sealed class ListMode {

    @g_2
    public data class Grid(@JvmField val columns: Int) : ListMode() {
        /**
         * Required: decoding fails when input omits this field, despite its default.
         */
        @Required
        private val type: String = "grid"
    }
}
