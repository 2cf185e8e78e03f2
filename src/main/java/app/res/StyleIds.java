/*
 * Four int constants share the upper half 0x7f15; STYLE_01's low half, 0x0006, sits far below the
 * others.
 */
package app.res;

public final class StyleIds {
	
    public static final int STYLE_01 = 0x7f150006;
    public static final int STYLE_02 = 0x7f1502c2;
    public static final int STYLE_03 = 0x7f1502cf;
    public static final int STYLE_04 = 0x7f1502ce;

}
