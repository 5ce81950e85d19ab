/*
 * Keeps one helper that finishes a toString built in a StringBuilder, plus five aliases that
 * forward to it unchanged; the JvmName annotation fixes the class name that Java callers reach
 * them through.
 */
@file:JvmName("StringBuilderUtilsKt")

package app.utils

/**
 * The last step of a toString: appends the last field's value and the closing text.
 */
fun appendAndToString(builder: StringBuilder, value: Any?, suffix: String): String {
    // append(Any?) writes a null value as the text null. For example, a builder holding Row(id=
    // with value 7 and suffix ) gives Row(id=7).
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/** appendAndToString under the name some toStrings call. */
fun appendValue(builder: StringBuilder, value: Any?, suffix: String): String = appendAndToString(builder, value, suffix)

/** appendAndToString under the name the schedule list's rows and states call. */
fun append(builder: StringBuilder, value: Any?, suffix: String): String = appendAndToString(builder, value, suffix)

/** appendAndToString under the name the top bar's tap event calls. */
fun appendToString(builder: StringBuilder, value: Any?, suffix: String): String = appendAndToString(builder, value, suffix)

/** appendAndToString under the names the filter selector's titles and the filter tap event call. */
fun appendParts(builder: StringBuilder, value: Any?, suffix: String): String = appendAndToString(builder, value, suffix)

/**
 * One more forwarding name, with the same result as the other five.
 */
fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String = appendAndToString(builder, value, suffix)
