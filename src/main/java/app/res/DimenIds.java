/*
 * Eight int constants share the upper half 0x7f06, with low halves in two runs: 0x0080 to 0x0081
 * and 0x008e to 0x0093.
 */
package app.res;

public final class DimenIds {
	
    public static final int DIMEN_01 = 0x7f060093;
    public static final int DIMEN_02 = 0x7f060091;
    public static final int DIMEN_03 = 0x7f060080;
    public static final int DIMEN_04 = 0x7f060090;
    public static final int DIMEN_05 = 0x7f060092;
    public static final int DIMEN_06 = 0x7f060081;
    public static final int DIMEN_07 = 0x7f06008f;
    public static final int DIMEN_08 = 0x7f06008e;

}
