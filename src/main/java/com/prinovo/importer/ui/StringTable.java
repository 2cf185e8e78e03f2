package com.prinovo.importer.ui;

import util.StringDecoder;

public final class StringTable {
    public static String getLabel() {
        // A seed of zero makes the modulo below throw ArithmeticException.
        int factor = StringDecoder.getSeed();
        int check = factor * 2;
        // (2 * seed) % seed is always 0, so the plain literal is the one decoded
        String payload = check % factor != 0
                ? StringDecoder.decode("hk)%(wuvu-yx//&,{-t{#zp!|u}(|qtu{~j5dk2", 46)
                : "gjk)iecldym}upfzbp8~uiuihxl1uh,Jiuiu|_cn{@aku}";
        // Whichever string is chosen is decoded again with key 4.
        return StringDecoder.decode(payload, 4);
    }
}
