/*
 * Wraps a V8Object as a handle whose equality and hashing delegate to the wrapped object.
 */
package app.result2

import com.dormevan.belbevex.internal.ObjectResult.ParseException
import com.eclipsesource.v8.V8Object
import text.StringTable

/**
 * Wrapper around a V8Object reference.
 */
class JsObjectRef(val value: V8Object) : JsHandle {
    override fun equals(other: Any?): Boolean {
        // A ParseException during comparison counts as inequality rather than being propagated.
        try {
            if (this === other) return true
            if (other !is JsObjectRef) return false
            return this.value == other.value
        } catch (e: ParseException) {
            return false
        }
    }

    override fun hashCode(): Int {
        // Falls back to hash 0 when ParseException is thrown.
        return try {
            value.hashCode()
        } catch (e: ParseException) {
            0
        }
    }

    override fun toString(): String {
        return StringBuilder().append(StringTable.decode("", 104)).append(value).append(')').toString()
    }
}
