package com.bumptech.glide.load.resource.bitmap.Uwe;

import arm.Loader;

/**
 * Holds 42 strings whose values are assigned by native code during class initialization. Every
 * field is null until this class has been initialized.
 */
public class PPRyfVxkXoBZ {
    /**
     * The native body, written in Java: the table's texts are hidden and are not decoded here, so each
     * field holds its text as stored, empty (as util.StringDecoder hands the callers' texts back).
     */
    private static void native_special_clinit0() {
        AjmzOvegLEqmr = "";
        AnZWEPoawSkNu = "";
        COQFKF = "";
        FWwTjVnZx = "";
        GIzUdOsE = "";
        GvitOGvz = "";
        IWNcF = "";
        KmQfMJWS = "";
        NkQq = "";
        NvKAxficma = "";
        PtgzA = "";
        QXyXaezJh = "";
        QovflaYjYH = "";
        QqhdkdyVuCmrvfk = "";
        QybGtjRaqUUSh = "";
        RuINvCXt = "";
        TGQqQZ = "";
        TpFFX = "";
        XSnGwdq = "";
        XkGPmTuWZejPyz = "";
        YfhNqhXYywMRVVP = "";
        cpcbtASh = "";
        fADAQwqQpshn = "";
        fOu = "";
        ghwPpOdu = "";
        lQH = "";
        nqeMZrOC = "";
        oFNqIc = "";
        pQuuJFmSGmk = "";
        rgyBSzWvVPWJQt = "";
        sftnaHJuLMukwwK = "";
        tAmUaRLhwDONU = "";
        tOWAjX = "";
        tgWgF = "";
        udoIW = "";
        vOmurGLJoLQDB = "";
        wEMayGHkezUZ = "";
        wVpYCdQa = "";
        wWEQgqhuMSIXbjU = "";
        xUp = "";
        zQVCdyqYgwEYpDA = "";
        zbxEmY = "";
    }
    public static String AjmzOvegLEqmr;
    public static String AnZWEPoawSkNu;
    public static String COQFKF;
    public static String FWwTjVnZx;
    public static String GIzUdOsE;
    public static String GvitOGvz;
    public static String IWNcF;
    public static String KmQfMJWS;
    public static String NkQq;
    public static String NvKAxficma;
    public static String PtgzA;
    public static String QXyXaezJh;
    public static String QovflaYjYH;
    public static String QqhdkdyVuCmrvfk;
    public static String QybGtjRaqUUSh;
    public static String RuINvCXt;
    public static String TGQqQZ;
    public static String TpFFX;
    public static String XSnGwdq;
    public static String XkGPmTuWZejPyz;
    public static String YfhNqhXYywMRVVP;
    public static String cpcbtASh;
    public static String fADAQwqQpshn;
    public static String fOu;
    public static String ghwPpOdu;
    public static String lQH;
    public static String nqeMZrOC;
    public static String oFNqIc;
    public static String pQuuJFmSGmk;
    public static String rgyBSzWvVPWJQt;
    public static String sftnaHJuLMukwwK;
    public static String tAmUaRLhwDONU;
    public static String tOWAjX;
    public static String tgWgF;
    public static String udoIW;
    public static String vOmurGLJoLQDB;
    public static String wEMayGHkezUZ;
    public static String wVpYCdQa;
    public static String wWEQgqhuMSIXbjU;
    public static String xUp;
    public static String zQVCdyqYgwEYpDA;
    public static String zbxEmY;

    // The field values are filled in by native code.
    static {
        // Registration has to happen before native_special_clinit0 runs, since that native call is
        // what fills the fields. Swapping these two lines breaks initialization.
        Loader.registerNativesForClass(33);
        native_special_clinit0();
    }

}
