/*
 * Implementers report through mode whether grouped conditions combine as All or Any.
 */
package conditions2

/**
 * How a group of conditions is combined: all of them must hold, or any one of them.
 */
interface Logic {
    val mode: Mode

    enum class Mode { All, Any }
}
