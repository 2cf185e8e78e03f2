/*
 * Fifteen compile-time int constants share the upper half 0x7f07. Eleven of the low halves lie
 * between 0x0009 and 0x003d, and the other four are 0x049c, 0x049d, 0x049f and 0x04a0.
 */
package app.res;

public final class LayoutIds {
	
    public static final int LAYOUT_01 = 0x7f070037;
    public static final int LAYOUT_02 = 0x7f07002a;
    public static final int LAYOUT_03 = 0x7f07003c;
    /**
     * This is the largest value here, one above LAYOUT_11 (0x049f).
     */
    public static final int LAYOUT_04 = 0x7f0704a0;
    public static final int LAYOUT_05 = 0x7f070009;
    public static final int LAYOUT_06 = 0x7f070029;
    public static final int LAYOUT_07 = 0x7f07003b;
    public static final int LAYOUT_08 = 0x7f07003d;
    public static final int LAYOUT_09 = 0x7f070036;
    public static final int LAYOUT_10 = 0x7f07000a;
    public static final int LAYOUT_11 = 0x7f07049f;
    public static final int LAYOUT_12 = 0x7f07049c;
    public static final int LAYOUT_13 = 0x7f07049d;
    public static final int LAYOUT_14 = 0x7f070017;
    public static final int LAYOUT_15 = 0x7f070016;
	
}
