package com.dormevan.storage.migration.keys;

import arm.Loader;

/**
 * Holds 43 strings whose values are assigned by native code when the class initializes. Every
 * field stays null until initialization has run, so read them only through this class.
 */
public class StorageKeys {
    private static native void native_special_clinit0();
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
