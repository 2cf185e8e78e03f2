/*
 * Holds one Int as a ValueBase and compares and hashes by that number alone.
 */
package com.prinovo.app.motion.activities

import util.StringDecoder

internal class IntValue protected constructor() : ValueBase() {
    var value: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        try {
            if (this === other)
                return true
            // Any object that is not an IntValue, including null, is unequal.
            if (other !is IntValue)
                return false
            val otherValue = other
            return value == otherValue.value
        } catch (e: `LicenseListHeader$IOException`) {
            return false
        }
    }

    override fun hashCode(): Int {
        try {
            // Equal values give equal hashes, so a value of 7 hashes to 7.
            return value
        } catch (e: `LicenseListHeader$IOException`) {
            return 0
        }
    }

    override fun toString(): String {
        // Renders a decoded prefix, then the number, then a closing parenthesis.
        return StringBuilder().append(StringDecoder.decode("", 3)).append(value).append(')').toString()
    }
}
