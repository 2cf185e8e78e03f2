/*
 * Converts between scene value types and V8 objects. The readers build a SolidColor or
 * SolidColorHSV from a V8Object's numeric properties. The writers add each component of a color or
 * vector as a Double property and return the same object, so calls can be chained. A shared atomic
 * counter and a numeric-type test for V8Array entries sit alongside.
 */
package js.engine

import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.SolidColorHSV
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.Vector4D
import com.prinovo.js.JSKt.ArrayOutOfBoundsException
import com.eclipsesource.v8.V8Array
import com.eclipsesource.v8.V8Object
import com.eclipsesource.v8.V8Value
import java.util.concurrent.atomic.AtomicInteger

/*
 * Conversions between scene value types (colors, vectors) and V8 JS objects,
 * plus a numeric type check for V8Array entries.
 */

private val counter = AtomicInteger(0)

/**
 * Returns the same file-level AtomicInteger on every call, so all callers share one counter that
 * starts at 0.
 */
fun getCounter(): AtomicInteger = counter

// Convert from V8Object => domain objects
fun V8Object.toSolidColor(): SolidColor {
    // Each channel is read only when present. A missing colour channel becomes 0 and a missing
    // alpha becomes 1, so an empty object yields opaque black (0, 0, 0, 1).
    return SolidColor(
        r = if (contains("")) getDouble("").toFloat() else 0f,
        g = if (contains("")) getDouble("").toFloat() else 0f,
        b = if (contains("")) getDouble("").toFloat() else 0f,
        a = if (contains("")) getDouble("").toFloat() else 1f
    )
}

fun V8Object.toSolidColorHSV(): SolidColorHSV? {
    // Uses the same defaults as toSolidColor, but an ArrayOutOfBoundsException raised while
    // reading is turned into a null result instead of propagating.
    return try {
        SolidColorHSV(
            h = if (contains("")) getDouble("").toFloat() else 0f,
            s = if (contains("")) getDouble("").toFloat() else 0f,
            v = if (contains("")) getDouble("").toFloat() else 0f,
            a = if (contains("")) getDouble("").toFloat() else 1f
        )
    } catch (e: ArrayOutOfBoundsException) {
        null
    }
}

// Add domain objects => V8Object
fun V8Object.addSolidColor(value: SolidColor): V8Object {
    // Components are widened to Double, the number type V8 stores; add writes into this object,
    // and returning it lets calls chain.
    add("", value.r.toDouble())
    add("", value.g.toDouble())
    add("", value.b.toDouble())
    add("", value.a.toDouble())
    return this
}

fun V8Object.addSolidColorHSV(value: SolidColorHSV): V8Object {
    add("", value.h.toDouble())
    add("", value.s.toDouble())
    add("", value.v.toDouble())
    add("", value.a.toDouble())
    return this
}

fun V8Object.addVector4D(vec: Vector4D): V8Object {
    add("", vec.x.toDouble())
    add("", vec.y.toDouble())
    add("", vec.z.toDouble())
    add("", vec.w.toDouble())
    return this
}

fun V8Object.addVector3D(vec: Vector3D): V8Object {
    add("", vec.x.toDouble())
    add("", vec.y.toDouble())
    add("", vec.z.toDouble())
    return this
}

fun V8Object.addVector2D(vec: Vector2D): V8Object {
    add("", vec.x.toDouble())
    add("", vec.y.toDouble())
    return this
}

// Helper to check numeric type in a V8Array
fun V8Array.isNumericAt(index: Int): Boolean {
    // Both the INTEGER and the DOUBLE type codes count as numeric; any other type code gives
    // false.
    val t = getType(index)
    return (t == V8Value.INTEGER || t == V8Value.DOUBLE)
}
