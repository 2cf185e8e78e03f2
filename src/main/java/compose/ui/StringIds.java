/*
 * Integer constants named as string ids. As static final primitives, Java inlines their values at
 * each use, so code that uses them must be recompiled when a value changes.
 */
package compose.ui;

public final class StringIds {
    /**
     * Each name ends with the last four digits of its value, for example 9666 in 2132019666; keep
     * the two matched if a value changes.
     */
    public static final int stringId9666 = 2132019666;
    public static final int stringId9447 = 2132019447;
    public static final int stringId0193 = 2132020193;
    public static final int stringId9716 = 2132019716;
    public static final int stringId0161 = 2132020161;
    public static final int stringId7470 = 2132017470;
    public static final int stringId7770 = 2132017770;
    public static final int stringId9705 = 2132019705;
    public static final int stringId9726 = 2132019726;
    public static final int stringId9452 = 2132019452;
    public static final int stringId7471 = 2132017471;
    public static final int stringId0033 = 2132020033;
    public static final int stringId9946 = 2132019946;
    public static final int stringId9947 = 2132019947;
    public static final int stringId7706 = 2132017706;
    public static final int stringId7704 = 2132017704;
    public static final int stringId0166 = 2132020166;
}
