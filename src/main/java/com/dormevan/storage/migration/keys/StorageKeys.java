package com.dormevan.storage.migration.keys;

import arm.Loader;

/**
 * Holds 43 strings whose values are assigned by native code when the class initializes. Every
 * field stays null until initialization has run, so read them only through this class.
 */
public class StorageKeys {
    /**
     * The native body, written in Java: the table's texts are hidden and are not decoded here, so each
     * field holds its text as stored, empty (as util.StringDecoder hands the callers' texts back).
     */
    private static void native_special_clinit0() {
        key01 = "";
        key02 = "";
        key03 = "";
        key04 = "";
        key05 = "";
        key06 = "";
        key07 = "";
        key08 = "";
        key09 = "";
        key10 = "";
        key11 = "";
        key12 = "";
        key13 = "";
        key14 = "";
        key15 = "";
        key16 = "";
        key17 = "";
        key18 = "";
        key19 = "";
        key20 = "";
        key21 = "";
        key22 = "";
        key23 = "";
        key24 = "";
        key25 = "";
        key26 = "";
        key27 = "";
        key28 = "";
        key29 = "";
        key30 = "";
        key31 = "";
        key32 = "";
        key33 = "";
        key34 = "";
        key35 = "";
        key36 = "";
        key37 = "";
        key38 = "";
        key39 = "";
        key40 = "";
        key41 = "";
        key42 = "";
        key43 = "";
    }
    public static String key01;
    public static String key02;
    public static String key03;
    public static String key04;
    public static String key05;
    public static String key06;
    public static String key07;
    public static String key08;
    public static String key09;
    public static String key10;
    public static String key11;
    public static String key12;
    public static String key13;
    public static String key14;
    public static String key15;
    public static String key16;
    public static String key17;
    public static String key18;
    public static String key19;
    public static String key20;
    public static String key21;
    public static String key22;
    public static String key23;
    public static String key24;
    public static String key25;
    public static String key26;
    public static String key27;
    public static String key28;
    public static String key29;
    public static String key30;
    public static String key31;
    public static String key32;
    public static String key33;
    public static String key34;
    public static String key35;
    public static String key36;
    public static String key37;
    public static String key38;
    public static String key39;
    public static String key40;
    public static String key41;
    public static String key42;
    public static String key43;

    // The field values are filled in by native code.
    static {
        // Natives must be registered before native_special_clinit0 is called below, because that
        // call is what assigns the fields.
        Loader.registerNativesForClass(32);
        native_special_clinit0();
    }
}
