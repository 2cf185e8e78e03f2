/*
 * Builds a name with RandomUtils.xorChars from key 2205 and an inner string picked by seed * 2 %
 * seed; a seed of 0 from RandomUtils.randomInt makes that modulo throw ArithmeticException.
 */
package app.feed;

import util.RandomUtils;

public final class ConfigStrings {

    public static String getKeyName() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("0") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = RandomUtils.randomInt();
            key = 2205;
            divisor = seed;
        }
        return RandomUtils.xorChars(key,
                seed * 2 % divisor != 0 ? RandomUtils.xorChars(112, "")
                : "");
    }
}
