/*
 * Holds fourteen int constants for string resource identifiers; each name spells its value in
 * hexadecimal, so STRING_7F140B1C equals 0x7F140B1C, which is 2132019996.
 */
package app.resource;

public final class StringIds {

    public static final int STRING_7F140B1C = 2132019996;
    public static final int STRING_7F140B1D = 2132019997;
    /**
     * Declaration order is not numeric order: values from the 0A and 0B ranges are interleaved.
     */
    public static final int STRING_7F140A0C = 2132019724;
    public static final int STRING_7F140A06 = 2132019718;
    public static final int STRING_7F140A07 = 2132019719;
    public static final int STRING_7F140A08 = 2132019720;
    public static final int STRING_7F140B1E = 2132019998;
    public static final int STRING_7F140A0B = 2132019723;
    public static final int STRING_7F140A0A = 2132019722;
    public static final int STRING_7F140A09 = 2132019721;
    public static final int STRING_7F140B1F = 2132019999;
    public static final int STRING_7F140B20 = 2132020000;
    public static final int STRING_7F140B21 = 2132020001;
    public static final int STRING_7F140B22 = 2132020002;

}
