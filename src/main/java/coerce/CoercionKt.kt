/*
 * Extension functions coerce loosely typed values, falling back to false, zero, null or an empty
 * map for unmatched types.
 */
package coerce

import com.prinovo.coerce.`CoerceKt$Exception`
import util.StringDecoder
import java.util.Locale
import kotlin.collections.toMap

/**
 * Strings are trimmed and lowercased before the comparison, so letter case and surrounding spaces
 * are ignored.
 */
fun Any?.toBoolean(): Boolean {
    return when (this) {
        null -> false
        is Boolean -> this
        // a zero of any number type counts as false
        is Number -> toDouble() != 0.0
        // compared against a decoded constant
        is String -> trim().lowercase(Locale.ENGLISH) == StringDecoder.decode("", -19)
        else -> false
    }
}

/**
 * A null receiver yields an empty string; null comes back only when toString throws the caught
 * exception type.
 */
fun Any?.toStringValue(): String? {
    return try {
        this?.toString() ?: ""
    } catch (e: `CoerceKt$Exception`) {
        null
    }
}

/**
 * Unparseable strings such as "1.5" give 0, the same result as a real zero.
 */
fun Any?.toInt(): Int {
    return when (this) {
        null -> 0
        is Int -> this
        is Number -> toInt()
        is String -> toIntOrNull() ?: 0
        else -> 0
    }
}

fun Any?.toMap(): Map<String?, Any?> {
    return when (this) {
        null -> emptyMap()
        is Map<*, *> -> entries.map { (k, v) ->
            k.toStringValue() to v
        }.toMap()
        else -> emptyMap()
    }
}

/**
 * Unlike toInt, failures give null rather than zero: "1.5" gives null.
 */
fun Any?.toLong(): Long? {
    return try {
        when (this) {
            null -> null
            is Long -> this
            is Number -> toLong()
            is String -> toLongOrNull()
            else -> null
        }
    } catch (e: `CoerceKt$Exception`) {
        null
    }
}
