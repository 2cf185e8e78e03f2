/*
 * Forty-two int constants share the upper half 0x7f0a, and their distinct low halves run from
 * 0x0053 (ID_20) to 0x0850 (ID_30). As static final ints they are inlined into callers at compile
 * time, so a changed value takes effect elsewhere only after those callers are rebuilt.
 */
package app.res;

public final class IdIds {
	
    public static final int ID_01 = 0x7f0a0844;
    public static final int ID_02 = 0x7f0a0092;
    public static final int ID_03 = 0x7f0a0579;
    public static final int ID_04 = 0x7f0a0841;
    /**
     * ID_05, ID_09, ID_16, ID_19, ID_25, ID_40 and ID_13 fill the unbroken run 0x070b to 0x0711,
     * so neighbours there differ by one and a slip in the last digit yields another constant's
     * value.
     */
    public static final int ID_05 = 0x7f0a070b;
    public static final int ID_06 = 0x7f0a0064;
    public static final int ID_07 = 0x7f0a0364;
    public static final int ID_08 = 0x7f0a079e;
    public static final int ID_09 = 0x7f0a070c;
    public static final int ID_10 = 0x7f0a047a;
    public static final int ID_11 = 0x7f0a011d;
    public static final int ID_12 = 0x7f0a02f6;
    public static final int ID_13 = 0x7f0a0711;
    public static final int ID_14 = 0x7f0a06ff;
    public static final int ID_15 = 0x7f0a071f;
    public static final int ID_16 = 0x7f0a070d;
    public static final int ID_17 = 0x7f0a07c1;
    public static final int ID_18 = 0x7f0a0792;
    public static final int ID_19 = 0x7f0a070e;
    public static final int ID_20 = 0x7f0a0053;
    public static final int ID_21 = 0x7f0a0754;
    public static final int ID_22 = 0x7f0a0059;
    public static final int ID_23 = 0x7f0a0093;
    public static final int ID_24 = 0x7f0a0817;
    public static final int ID_25 = 0x7f0a070f;
    public static final int ID_26 = 0x7f0a0208;
    public static final int ID_27 = 0x7f0a0090;
    public static final int ID_28 = 0x7f0a0054;
    /**
     * With ID_14 (0x06ff) and ID_33 (0x0700), this value starts the run 0x06fe to 0x0700, which
     * crosses a change in the third hex digit.
     */
    public static final int ID_29 = 0x7f0a06fe;
    public static final int ID_30 = 0x7f0a0850;
    public static final int ID_31 = 0x7f0a02f4;
    public static final int ID_32 = 0x7f0a02b0;
    public static final int ID_33 = 0x7f0a0700;
    public static final int ID_34 = 0x7f0a02b6;
    public static final int ID_35 = 0x7f0a07c0;
    public static final int ID_36 = 0x7f0a0058;
    public static final int ID_37 = 0x7f0a0055;
    public static final int ID_38 = 0x7f0a0300;
    public static final int ID_39 = 0x7f0a0616;
    public static final int ID_40 = 0x7f0a0710;
    public static final int ID_41 = 0x7f0a0818;
    public static final int ID_42 = 0x7f0a083e;

}
