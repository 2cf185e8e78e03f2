/*
 * Forty-two int constants share the upper half 0x7f04, and their distinct low halves run from
 * 0x005e (COLOR_20) to 0x0650 (COLOR_30). As static final ints they are compile-time constants
 * inlined into each class that names them, so a changed value reaches callers only after they are
 * rebuilt. Suffix order and value order are unrelated: COLOR_01 is 0x064f while COLOR_02 is
 * 0x0068.
 */
package app.res;

public final class ColorIds {
	
    /**
     * COLOR_01 and COLOR_30 (0x064f, 0x0650) differ by one, as do COLOR_15 and COLOR_21 (0x03e5,
     * 0x03e6), so a slip in the last digit gives another name's value.
     */
    public static final int COLOR_01 = 0x7f04064f;
    public static final int COLOR_02 = 0x7f040068;
    public static final int COLOR_03 = 0x7f040191;
    public static final int COLOR_04 = 0x7f040608;
    public static final int COLOR_05 = 0x7f0401cf;
    public static final int COLOR_06 = 0x7f040065;
    public static final int COLOR_07 = 0x7f04016a;
    public static final int COLOR_08 = 0x7f0404ef;
    public static final int COLOR_09 = 0x7f0401e9;
    public static final int COLOR_10 = 0x7f040186;
    public static final int COLOR_11 = 0x7f040078;
    public static final int COLOR_12 = 0x7f0400b7;
    public static final int COLOR_13 = 0x7f040347;
    public static final int COLOR_14 = 0x7f0401cd;
    public static final int COLOR_15 = 0x7f0403e5;
    public static final int COLOR_16 = 0x7f040201;
    public static final int COLOR_17 = 0x7f04052b;
    public static final int COLOR_18 = 0x7f0404ad;
    public static final int COLOR_19 = 0x7f04026b;
    /**
     * COLOR_20 and COLOR_28 (0x005e, 0x005f) open the lowest group, eight values between 0x005e
     * and 0x0068.
     */
    public static final int COLOR_20 = 0x7f04005e;
    public static final int COLOR_21 = 0x7f0403e6;
    public static final int COLOR_22 = 0x7f040064;
    public static final int COLOR_23 = 0x7f040074;
    public static final int COLOR_24 = 0x7f040530;
    public static final int COLOR_25 = 0x7f040294;
    public static final int COLOR_26 = 0x7f04007b;
    public static final int COLOR_27 = 0x7f040066;
    public static final int COLOR_28 = 0x7f04005f;
    public static final int COLOR_29 = 0x7f0401cb;
    public static final int COLOR_30 = 0x7f040650;
    public static final int COLOR_31 = 0x7f0400b6;
    public static final int COLOR_32 = 0x7f04007c;
    public static final int COLOR_33 = 0x7f0401ce;
    public static final int COLOR_34 = 0x7f0400b5;
    public static final int COLOR_35 = 0x7f0404f1;
    public static final int COLOR_36 = 0x7f040063;
    public static final int COLOR_37 = 0x7f040061;
    public static final int COLOR_38 = 0x7f04010e;
    public static final int COLOR_39 = 0x7f0401c9;
    public static final int COLOR_40 = 0x7f04029c;
    public static final int COLOR_41 = 0x7f040577;
    public static final int COLOR_42 = 0x7f0405b4;

}
