package app.bitmap.natives;

import arm.Loader;

public class NativeStringTable {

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

    private static native void native_special_clinit0();

    static {
        Loader.registerNativesForClass(46);
        native_special_clinit0();
    }
}
