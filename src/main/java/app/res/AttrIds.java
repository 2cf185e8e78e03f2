/*
 * Twenty int constants share the upper half 0x7f0d. Because they are static final ints, the
 * compiler inlines them into callers, so callers must be recompiled before a changed value reaches
 * them.
 */
package app.res;

public final class AttrIds {
	
    public static final int ATTR_01 = 0x7f0d000e;
    public static final int ATTR_02 = 0x7f0d001b;
    public static final int ATTR_03 = 0x7f0d000c;
    public static final int ATTR_04 = 0x7f0d0018;
    public static final int ATTR_05 = 0x7f0d0019;
    public static final int ATTR_06 = 0x7f0d0010;
    public static final int ATTR_07 = 0x7f0d0016;
    public static final int ATTR_08 = 0x7f0d0000;
    public static final int ATTR_09 = 0x7f0d000b;
    public static final int ATTR_10 = 0x7f0d000f;
    public static final int ATTR_11 = 0x7f0d0011;
    public static final int ATTR_12 = 0x7f0d000d;
    public static final int ATTR_13 = 0x7f0d0002;
    public static final int ATTR_14 = 0x7f0d0015;
    public static final int ATTR_15 = 0x7f0d0012;
    public static final int ATTR_16 = 0x7f0d0013;
    public static final int ATTR_17 = 0x7f0d0005;
    public static final int ATTR_18 = 0x7f0d0003;
    public static final int ATTR_19 = 0x7f0d0017;
    /**
     * The other nineteen low halves are distinct and lie between 0x0000 and 0x001b; this one is
     * 0x01aa, which is 426.
     */
    public static final int ATTR_20 = 0x7f0d01aa;

}
