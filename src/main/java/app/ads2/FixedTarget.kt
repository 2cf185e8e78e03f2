/*
 * Two fixed LabelValue singletons, Back and Home. Each one's value is computed once by
 * RandomUtils.xorChars, when its object is first initialised.
 */
package app.ads2

import experience.LabelValue
import util.StringDecoder
import util.RandomUtils

sealed class FixedTarget : LabelValue {

    object Back : FixedTarget() {
        override val value: String = RandomUtils.xorChars(-98, run { val s = RandomUtils.randomInt(); if (s * 2 % s != 0) StringDecoder.decode("", 120) else "" })
    }

    object Home : FixedTarget() {
        override val value: String = RandomUtils.xorChars(2301, run { val s = RandomUtils.randomInt(); if (s * 3 % s != 0) RandomUtils.xorChars(64, "") else "" })
    }
}
