package util

import com.allevan.lorroren.color.Color

/** The colour's value as shown now (its dark value in night mode when it has one). */
fun Color.toColorInt(): Int = toArgb()
