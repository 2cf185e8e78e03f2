/*
 * Holds forty public static string slots that are filled once, during class initialization. The
 * static block first calls Loader.registerNativesForClass(46) and only then runs
 * native_special_clinit0, which assigns every slot. Any read of a lookupKey field from another
 * class triggers that initialization first, so outside readers see the assigned values. The fields
 * are not final, so code elsewhere can overwrite them afterwards, and later readers then see the
 * replacement.
 */
package app.bitmap.natives;

import arm.Loader;

public class NativeStringTable {

    /**
     * Slots are named only by position, and nothing here ties a slot to a use, so search for a
     * field's readers before renumbering or removing it.
     */
    public static String lookupKey01;
    public static String lookupKey02;
    public static String lookupKey03;
    public static String lookupKey04;
    public static String lookupKey05;
    public static String lookupKey06;
    public static String lookupKey07;
    public static String lookupKey08;
    public static String lookupKey09;
    public static String lookupKey10;
    public static String lookupKey11;
    public static String lookupKey12;
    public static String lookupKey13;
    public static String lookupKey14;
    public static String lookupKey15;
    public static String lookupKey16;
    public static String lookupKey17;
    public static String lookupKey18;
    public static String lookupKey19;
    public static String lookupKey20;
    public static String lookupKey21;
    public static String lookupKey22;
    public static String lookupKey23;
    public static String lookupKey24;
    public static String lookupKey25;
    public static String lookupKey26;
    public static String lookupKey27;
    public static String lookupKey28;
    public static String lookupKey29;
    public static String lookupKey30;
    public static String lookupKey31;
    public static String lookupKey32;
    public static String lookupKey33;
    public static String lookupKey34;
    public static String lookupKey35;
    public static String lookupKey36;
    public static String lookupKey37;
    public static String lookupKey38;
    public static String lookupKey39;
    public static String lookupKey40;

    /**
     * Fills the lookup keys, as the native library did; its texts are not in the sources, so each
     * reads as stored, empty.
     */
    private static void native_special_clinit0() {
        lookupKey01 = "";
        lookupKey02 = "";
        lookupKey03 = "";
        lookupKey04 = "";
        lookupKey05 = "";
        lookupKey06 = "";
        lookupKey07 = "";
        lookupKey08 = "";
        lookupKey09 = "";
        lookupKey10 = "";
        lookupKey11 = "";
        lookupKey12 = "";
        lookupKey13 = "";
        lookupKey14 = "";
        lookupKey15 = "";
        lookupKey16 = "";
        lookupKey17 = "";
        lookupKey18 = "";
        lookupKey19 = "";
        lookupKey20 = "";
        lookupKey21 = "";
        lookupKey22 = "";
        lookupKey23 = "";
        lookupKey24 = "";
        lookupKey25 = "";
        lookupKey26 = "";
        lookupKey27 = "";
        lookupKey28 = "";
        lookupKey29 = "";
        lookupKey30 = "";
        lookupKey31 = "";
        lookupKey32 = "";
        lookupKey33 = "";
        lookupKey34 = "";
        lookupKey35 = "";
        lookupKey36 = "";
        lookupKey37 = "";
        lookupKey38 = "";
        lookupKey39 = "";
        lookupKey40 = "";
    }

    static {
        // Registration runs before any slot is assigned; if it throws, the class fails to
        // initialize and later uses of it fail with NoClassDefFoundError.
        Loader.registerNativesForClass(46);
        native_special_clinit0();
    }
}
