/*
 * Returns RandomUtils.xorChars with -10, applied to MotionConstants.encodedValue33 or to a nested
 * xorChars result, chosen by whether a random key times two divides evenly by that key.
 */
package media.probe

import com.prinovo.app.motion.scene.strings.MotionConstants
import util.RandomUtils

object FirstFileSizeMessage : () -> String {
    override fun invoke(): String {
        val key = RandomUtils.randomInt()
        return RandomUtils.xorChars(
            -10,
            if (key * 2 % key != 0) RandomUtils.xorChars(
                58,
                "",
            ) else MotionConstants.encodedValue33,
        )
    }
}
