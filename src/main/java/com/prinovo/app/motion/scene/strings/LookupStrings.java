/*
 * Holds 47 public static string fields that are set once, during class initialisation, and then
 * read directly by other code. The static block runs Loader.registerNativesForClass and then
 * native_special_clinit0, which assigns every field in declaration order. The JVM runs a class's
 * static initialiser once, under its initialisation lock, so readers on any thread see the
 * assigned values from their first access on. The fields are not final, so any code can later
 * reassign one and every reader then sees the new value.
 */
package com.prinovo.app.motion.scene.strings;

import arm.Loader;

/**
 * Static string holder. The static block registers natives for this class before it calls
 * native_special_clinit0, because calling an unregistered native method throws
 * UnsatisfiedLinkError; that method sets each field. Reading any field first triggers this
 * initialisation.
 */
public class LookupStrings { static { Loader.registerNativesForClass(27); native_special_clinit0(); } public static String encodedValue01; public static String encodedValue02; public static String encodedValue03; public static String encodedValue04; public static String encodedValue05; public static String encodedValue06; public static String encodedValue07; public static String encodedValue08; public static String encodedValue09; public static String encodedValue10; public static String encodedValue11; public static String encodedValue12; public static String encodedValue13; public static String encodedValue14; public static String encodedValue15; public static String encodedValue16; public static String encodedValue17; public static String encodedValue18; public static String encodedValue19; public static String encodedValue20; public static String encodedValue21; public static String encodedValue22; public static String encodedValue23; public static String encodedValue24; public static String encodedValue25; public static String encodedValue26; public static String encodedValue27; public static String encodedValue28; public static String encodedValue29; public static String encodedValue30; public static String encodedValue31; public static String encodedValue32; public static String encodedValue33; public static String encodedValue34; public static String encodedValue35; public static String encodedValue36; public static String encodedValue37; public static String encodedValue38; public static String encodedValue39; public static String encodedValue40; public static String encodedValue41; public static String encodedValue42; public static String encodedValue43; public static String encodedValue44; public static String encodedValue45; public static String encodedValue46; public static String encodedValue47;
  /**
   * Fills the string fields, as the native library did; its texts are not in the sources, so each
   * reads as stored, empty.
   */
  private static void native_special_clinit0() {
    // One assignment per field, numbered in step with the declarations; a field added above
    // without a matching line here stays null after initialisation, and a caller invoking a method
    // on it gets a NullPointerException.
    encodedValue01 = "";
    encodedValue02 = "";
    encodedValue03 = "";
    encodedValue04 = "";
    encodedValue05 = "";
    encodedValue06 = "";
    encodedValue07 = "";
    encodedValue08 = "";
    encodedValue09 = "";
    encodedValue10 = "";
    encodedValue11 = "";
    encodedValue12 = "";
    encodedValue13 = "";
    encodedValue14 = "";
    encodedValue15 = "";
    encodedValue16 = "";
    encodedValue17 = "";
    encodedValue18 = "";
    encodedValue19 = "";
    encodedValue20 = "";
    encodedValue21 = "";
    encodedValue22 = "";
    encodedValue23 = "";
    encodedValue24 = "";
    encodedValue25 = "";
    encodedValue26 = "";
    encodedValue27 = "";
    encodedValue28 = "";
    encodedValue29 = "";
    encodedValue30 = "";
    encodedValue31 = "";
    encodedValue32 = "";
    encodedValue33 = "";
    encodedValue34 = "";
    encodedValue35 = "";
    encodedValue36 = "";
    encodedValue37 = "";
    encodedValue38 = "";
    encodedValue39 = "";
    encodedValue40 = "";
    encodedValue41 = "";
    encodedValue42 = "";
    encodedValue43 = "";
    encodedValue44 = "";
    encodedValue45 = "";
    encodedValue46 = "";
    // An exception thrown anywhere in the static block would make the first access to the class
    // fail with ExceptionInInitializerError and every later access with NoClassDefFoundError.
    encodedValue47 = "";
  }
}

