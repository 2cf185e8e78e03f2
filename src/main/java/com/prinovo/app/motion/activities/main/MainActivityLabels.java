/*
 * Builds a label by passing a fixed string literal or ZeroString.value through
 * RandomUtils.xorChars and returns the result.
 */
package com.prinovo.app.motion.activities.main;

import res.strings.ZeroString;
import util.RandomUtils;

public final class MainActivityLabels {
    public static String getLabel() {
        int randomInt;
        int divisor;
        int key;
        // Integer.parseInt("0") is always 0, so the else branch runs.
        if (Integer.parseInt("0") != 0) {
            randomInt = 1;
            divisor = 1;
            key = 1;
        } else {
            randomInt = RandomUtils.randomInt();
            key = -41;
            divisor = randomInt;
        }
        // If randomInt * 4 % divisor is nonzero, the literal goes through xorChars with key 17,
        // else ZeroString.value is used; either then goes through xorChars with key -41.
        return RandomUtils.xorChars(key, randomInt * 4 % divisor != 0 ? RandomUtils.xorChars(17, "wv'p/ vzx /$.'%b4c1>163?3i:>?4: $+)%v!.") : ZeroString.value);
    }
}
