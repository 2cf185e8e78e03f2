/*
 * Builds a one-line text description of a touch on a keyframe. It appends, in order, the keyframe
 * list, the scale, the index and the event's x coordinate. Each value is preceded by a label from
 * StringLookup.decode. A label's second argument is empty when the seed remainder test gives zero,
 * and comes from another lookup otherwise.
 */
package app.timeline2

import android.view.MotionEvent
import app.timeline2.ObfuscatedStrings
import com.prinovo.app.motion.scene.Keyframe
import app.timeline2.StringLookup

internal class KeyframeTouchDescription(private val keyframes: List<Keyframe<*>>, private val scale: Float, private val index: Int, private val event: MotionEvent) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        val firstSeed = StringLookup.seed()
        builder.append(StringLookup.decode(46, if (firstSeed * 3 % firstSeed != 0) StringLookup.decode(113, "") else ""))
        builder.append(this.keyframes)
        val secondSeed = StringLookup.seed()
        builder.append(StringLookup.decode(175, if (secondSeed * 5 % secondSeed == 0) "" else ObfuscatedStrings.decr("", 26)))
        builder.append(this.scale)
        val thirdSeed = StringLookup.seed()
        builder.append(StringLookup.decode(34, if (thirdSeed * 4 % thirdSeed == 0) "" else StringLookup.decode(7, "")))
        builder.append(this.index)
        val fourthSeed = StringLookup.seed()
        builder.append(StringLookup.decode(45, if (fourthSeed * 4 % fourthSeed != 0) ObfuscatedStrings.decr("", 43) else ""))
        // Only the event's x coordinate is recorded; y and the action are not appended.
        builder.append(this.event.x)
        return builder.toString()
    }
}
