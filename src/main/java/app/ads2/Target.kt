/*
 * Route labels. IdTarget appends the given id to a fixed prefix derived with xorChars, and the
 * Unspecified singleton carries a fixed value of its own.
 */
package app.ads2

import experience.LabelValue
import util.StringDecoder
import util.RandomUtils

sealed class Target : LabelValue {

    class IdTarget(id: String) : Target() {
        /**
         * The value is fixed at construction, so a target built with id "42" always reports the
         * prefix followed by 42.
         */
        override val value: String = RandomUtils.xorChars(16, run { val s = RandomUtils.randomInt(); if (s * 4 % s != 0) StringDecoder.decode("", 40) else "" }) + id
    }

    object Unspecified : Target() {
        override val value: String = RandomUtils.xorChars(144, run { val s = RandomUtils.randomInt(); if (s * 5 % s != 0) StringDecoder.decode("", 77) else "" })
    }
}
