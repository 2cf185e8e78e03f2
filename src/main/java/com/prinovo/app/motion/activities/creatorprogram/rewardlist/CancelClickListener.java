/*
 * Builds a string by calling RandomUtils.xorChars with key 1683 and a second argument chosen from
 * a random seed.
 */
package com.prinovo.app.motion.activities.creatorprogram.rewardlist;

import util.StringDecoder;
import util.RandomUtils;

public final class CancelClickListener {
    // Returns the decoded key string.
    public static String getKey() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("0") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = RandomUtils.randomInt();
            key = 1683;
            divisor = seed;
        }
        // Because divisor equals seed, seed * 5 % divisor is 0 for a nonzero seed whose product
        // fits in an int, so the literal is passed; a zero seed throws ArithmeticException.
        return RandomUtils.xorChars(key,
                seed * 5 % divisor != 0 ? StringDecoder.decode("", 19)
                : "");
    }
}
