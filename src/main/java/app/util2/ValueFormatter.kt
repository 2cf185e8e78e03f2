/*
 * Turns values of several types into display strings. describeValue picks a branch by runtime
 * type: floats, doubles and dates go to their own formatters, strings pass through, vectors and
 * quaternions use their toString, colours become hex, and any other type throws. formatDate
 * formats with a fixed pattern, zone and US locale.
 */
package app.util2

import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.Vector4D
import com.prinovo.app.motion.scene.toInt
import com.prinovo.app.motion.scene.vec4
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.editor.params.Decoder
import text.StringTable

fun Date.formatDate(): String {
    val tz = TimeZone.getTimeZone(Decoder.decode("", 861))
    val fmt: DateFormat = SimpleDateFormat(Decoder.decode("", 5), Locale.US)
    // The zone has to be set before format is called, or SimpleDateFormat uses the JVM default
    // zone.
    fmt.timeZone = tz
    return fmt.format(this)
}

fun Any?.describeValue(): String {
    // The first matching branch wins, so String sits ahead of the broader CharSequence branch.
    return when (this) {
        null -> StringTable.xorChars(315, "")
        is Float -> this.formatFloatAlt()
        is Double -> this.formatDouble()
        is String -> this
        is CharSequence -> this.toString()
        is Int -> String.format(Locale.ROOT, StringTable.xorChars(-111, ""), this)
        is Long -> String.format(Locale.ROOT, StringTable.xorChars(-62, ""), this)
        is Boolean -> {
            if (this) {
                StringTable.xorChars(6, "")
            } else {
                StringTable.xorChars(4, "")
            }
        }
        is Unit -> Unit.toString()
        is Date -> {
            this.formatDate()
        }
        is Vector2D -> this.toString()
        is Vector3D -> this.toString()
        is Vector4D -> this.toString()
        is Quaternion -> this.vec4.toString()
        is SolidColor -> "#" + Integer.toHexString(this.toInt()).padStart(8, '0')
        else -> throw UnsupportedOperationException(
            StringTable.xorChars(49, "") + this + StringTable.xorChars(25, "") + this.javaClass.simpleName
        )
    }
}
