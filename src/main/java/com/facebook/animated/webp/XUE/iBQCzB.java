package com.facebook.animated.webp.XUE;

import arm.Loader;

/**
 * Holds 37 strings whose values are assigned by native code during class initialization. Every
 * field is null until this class has been initialized.
 */
public class iBQCzB {

    /**
     * The native body, written in Java: the table's texts are hidden and are not decoded here, so each
     * field holds its text as stored, empty (as util.StringDecoder hands the callers' texts back).
     */
    private static void native_special_clinit0() {
        AIWBFNcykLXX = "";
        CTiRYWOAVJtOoTL = "";
        CpzcuQOfjwjuYI = "";
        EgvBRMDUNGNkR = "";
        HQsPYuk = "";
        KjOLgnm = "";
        LVMIEexenkZzZ = "";
        Lpo = "";
        MbrVOr = "";
        NSTUpxB = "";
        OmthxM = "";
        OmufePrJWPm = "";
        SwxxNfgTZNvd = "";
        UJFmfFDEHN = "";
        XXfuPWIkgkwJ = "";
        XxTAApXWpSEWm = "";
        ZcBUEWQrG = "";
        aLevhe = "";
        aUl = "";
        eFcyBhAEeEAJd = "";
        einCgVRQhHbf = "";
        eymQZMAvttUt = "";
        fxlDNeNyxk = "";
        gqtF = "";
        heKflqFYzkcnaqt = "";
        kMT = "";
        msGBWjneL = "";
        mxLrFNFMB = "";
        ndXXWd = "";
        oBRXv = "";
        pdBOaIHctcjVG = "";
        qMwcq = "";
        tjiSwBbr = "";
        tzukaXxhnCUAx = "";
        wfxvMRwXrKIft = "";
        zAxJkwxLKnAO = "";
        zkTKKHqAAcnPWP = "";
    }

    public static String AIWBFNcykLXX;
    public static String CTiRYWOAVJtOoTL;
    public static String CpzcuQOfjwjuYI;
    public static String EgvBRMDUNGNkR;
    public static String HQsPYuk;
    public static String KjOLgnm;
    public static String LVMIEexenkZzZ;
    public static String Lpo;
    public static String MbrVOr;
    public static String NSTUpxB;
    public static String OmthxM;
    public static String OmufePrJWPm;
    public static String SwxxNfgTZNvd;
    public static String UJFmfFDEHN;
    public static String XXfuPWIkgkwJ;
    public static String XxTAApXWpSEWm;
    public static String ZcBUEWQrG;
    public static String aLevhe;
    public static String aUl;
    public static String eFcyBhAEeEAJd;
    public static String einCgVRQhHbf;
    public static String eymQZMAvttUt;
    public static String fxlDNeNyxk;
    public static String gqtF;
    public static String heKflqFYzkcnaqt;
    public static String kMT;
    public static String msGBWjneL;
    public static String mxLrFNFMB;
    public static String ndXXWd;
    public static String oBRXv;
    public static String pdBOaIHctcjVG;
    public static String qMwcq;
    public static String tjiSwBbr;
    public static String tzukaXxhnCUAx;
    public static String wfxvMRwXrKIft;
    public static String zAxJkwxLKnAO;
    public static String zkTKKHqAAcnPWP;

    // The field values are filled in by native code.
    static {
        // Registration has to happen before native_special_clinit0 runs, since that native call is
        // what fills the fields.
        Loader.registerNativesForClass(34);
        native_special_clinit0();
    }
}
