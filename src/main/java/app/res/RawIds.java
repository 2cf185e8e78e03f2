/*
 * A single int constant, 0x7f050000, whose low 16 bits are zero.
 */
package app.res;

public final class RawIds {
	
    public static final int RAW_01 = 0x7f050000;

}
