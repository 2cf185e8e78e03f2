/*
 * Returns StringDecoder.decodeString applied with argument 4 to one of two literals, chosen by a
 * test on StringDecoder.nextIndex().
 */
package com.prinovo.onboarding.ui;

import util.StringDecoder;
import util.RandomUtils;

public final class KeyProvider {
    public static String getEncodedText() {
        int index = StringDecoder.nextIndex();
        return StringDecoder.decodeString(index * 4 % index != 0 ? RandomUtils.xorChars(22, "[CQ*Vq]hS\\4y")
                : "gjk)iecldym}upfzbp8xv{uznywqg/wj*JheghxoeciYyte^{qs{", 4);
    }
}
