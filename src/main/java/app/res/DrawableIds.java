/*
 * Fourteen compile-time int constants share the upper half 0x7f14; every low half is distinct and
 * lies between 0x000c and 0x0020.
 */
package app.res;

public final class DrawableIds {
	
    public static final int DRAWABLE_01 = 0x7f140017;
    public static final int DRAWABLE_02 = 0x7f140015;
    public static final int DRAWABLE_03 = 0x7f140019;
    public static final int DRAWABLE_04 = 0x7f14000c;
    public static final int DRAWABLE_05 = 0x7f140014;
    public static final int DRAWABLE_06 = 0x7f140018;
    public static final int DRAWABLE_07 = 0x7f14001a;
    public static final int DRAWABLE_08 = 0x7f140016;
    public static final int DRAWABLE_09 = 0x7f140011;
    /**
     * This value and DRAWABLE_04 (0x000c) lie outside the unbroken run 0x0011 to 0x001c that the
     * other twelve values fill.
     */
    public static final int DRAWABLE_10 = 0x7f140020;
    public static final int DRAWABLE_11 = 0x7f14001b;
    public static final int DRAWABLE_12 = 0x7f14001c;
    public static final int DRAWABLE_13 = 0x7f140013;
    public static final int DRAWABLE_14 = 0x7f140012;
	
}
