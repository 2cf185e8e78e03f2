/*
 * Returns RandomUtils.xorChars with 3127, applied to a literal or to a nested xorChars result,
 * chosen by whether a random key times three divides evenly by that key.
 */
package media.probe

import text.StringTable
import util.RandomUtils

object SecondAssetsInfoMessage : () -> String {
    override fun invoke(): String {
        val key = RandomUtils.randomInt()
        return RandomUtils.xorChars(
            3127,
            if (key * 3 % key == 0) "" else RandomUtils.xorChars(
                24,
                "",
            ),
        )
    }
}
