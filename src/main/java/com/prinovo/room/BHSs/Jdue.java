/*
 * Holds thirty-five public static String fields that other code reads as shared values, and sets
 * all of them when the class is first initialized. The static block registers the class with
 * Loader, passing 29, and only then runs native_special_clinit0, which assigns each field in turn.
 * Since reading any of these fields triggers class initialization, readers never see the fields
 * before that assignment.
 */
package com.prinovo.room.BHSs;

import arm.Loader;

public class Jdue {
    /**
     * Each field is written by native_special_clinit0 during initialization; being public and
     * non-final, any code may still reassign them later.
     */
    public static String DhiIKrCC;
    public static String DwyfkyXlob;
    public static String EeRCILkgCIeLsy;
    public static String FoFFrddwSVJI;
    public static String KyFlLdAtjgk;
    public static String LjDGPz;
    public static String NgQruLfkioh;
    public static String OejbQdgIpzh;
    public static String PAwtvEIJc;
    public static String QnIaVhht;
    public static String RBpbgihdaG;
    public static String RxSwMLrXkdTs;
    public static String SHUHzGUarStu;
    public static String SbIFGrVvv;
    public static String TNQxnpzDG;
    public static String UgvHfeKgAN;
    public static String VJgDKDDpL;
    public static String WDnuTJVTzrfpk;
    public static String XIvbTPWNqqgNIP;
    public static String ZwVWtlTrrZ;
    public static String aveFZDpOc;
    public static String bBENsSsaMMRHDy;
    public static String eVaYcOIsdk;
    public static String meUZDfvkokKO;
    public static String pwVWQlrkVQpMjC;
    public static String qjLRrn;
    public static String rcamypnTeIvJYc;
    public static String sIE;
    public static String tJWJnvOMwp;
    public static String uGiNOoVnGdxYM;
    public static String wFT;
    public static String wgQlNA;
    public static String xvvjRl;
    public static String yyBwNRLdmK;
    public static String zPnNAA;

    // Filled in by native code, which looks the fields up by name.
    /**
     * The native body, written in Java: the table's texts are hidden and are not decoded here, so each
     * field holds its text as stored, empty (as util.StringDecoder hands the callers' texts back).
     */
    private static void native_special_clinit0() {
        DhiIKrCC = "";
        DwyfkyXlob = "";
        EeRCILkgCIeLsy = "";
        FoFFrddwSVJI = "";
        KyFlLdAtjgk = "";
        LjDGPz = "";
        NgQruLfkioh = "";
        OejbQdgIpzh = "";
        PAwtvEIJc = "";
        QnIaVhht = "";
        RBpbgihdaG = "";
        RxSwMLrXkdTs = "";
        SHUHzGUarStu = "";
        SbIFGrVvv = "";
        TNQxnpzDG = "";
        UgvHfeKgAN = "";
        VJgDKDDpL = "";
        WDnuTJVTzrfpk = "";
        XIvbTPWNqqgNIP = "";
        ZwVWtlTrrZ = "";
        aveFZDpOc = "";
        bBENsSsaMMRHDy = "";
        eVaYcOIsdk = "";
        meUZDfvkokKO = "";
        pwVWQlrkVQpMjC = "";
        qjLRrn = "";
        rcamypnTeIvJYc = "";
        sIE = "";
        tJWJnvOMwp = "";
        uGiNOoVnGdxYM = "";
        wFT = "";
        wgQlNA = "";
        xvvjRl = "";
        yyBwNRLdmK = "";
        zPnNAA = "";
    }

    static {
        // Runs once, inside class initialization, and before any field is assigned.
        Loader.registerNativesForClass(29);
        // Because this runs in the static initializer, the JVM's initialization lock makes these
        // assignments visible to every thread that later reads the fields.
        native_special_clinit0();
    }
}
