/*
 * Holds 58 public static String fields that other code reads by name, each filled once when the
 * JVM initializes the class. The static block first calls Loader.registerNativesForClass with 24
 * and only then calls native_special_clinit0, which assigns every field in declaration order. All
 * state lives in these shared static fields, none in instances. Reading a non-constant static
 * field triggers class initialization first, so an outside reader sees the assigned values rather
 * than null.
 */
package com.prinovo.app.motion.capabilitycheck.nativestrings;

import arm.Loader;

/**
 * No constructor is declared, so the implicit public one exists, but an instance holds no state
 * and all use goes through the static fields.
 */
public class NativeStringTable {
  /**
   * Fills the string fields of this class, as the native library did; its texts are not in the sources,
   * so each reads as stored, empty.
   */
  private static void native_special_clinit0() {
    // Each of the 58 assignments runs once per class load, from the static block. A field added to
    // the class also needs an assignment here, or it stays null.
    nativeString01 = "";
    nativeString02 = "";
    nativeString03 = "";
    nativeString04 = "";
    nativeString05 = "";
    nativeString06 = "";
    nativeString07 = "";
    nativeString08 = "";
    nativeString09 = "";
    nativeString10 = "";
    nativeString11 = "";
    nativeString12 = "";
    nativeString13 = "";
    nativeString14 = "";
    nativeString15 = "";
    nativeString16 = "";
    nativeString17 = "";
    nativeString18 = "";
    nativeString19 = "";
    nativeString20 = "";
    nativeString21 = "";
    nativeString22 = "";
    nativeString23 = "";
    nativeString24 = "";
    nativeString25 = "";
    nativeString26 = "";
    nativeString27 = "";
    nativeString28 = "";
    nativeString29 = "";
    nativeString30 = "";
    nativeString31 = "";
    nativeString32 = "";
    nativeString33 = "";
    nativeString34 = "";
    nativeString35 = "";
    nativeString36 = "";
    nativeString37 = "";
    nativeString38 = "";
    nativeString39 = "";
    nativeString40 = "";
    nativeString41 = "";
    nativeString42 = "";
    nativeString43 = "";
    nativeString44 = "";
    nativeString45 = "";
    nativeString46 = "";
    nativeString47 = "";
    nativeString48 = "";
    nativeString49 = "";
    nativeString50 = "";
    nativeString51 = "";
    nativeString52 = "";
    nativeString53 = "";
    nativeString54 = "";
    nativeString55 = "";
    nativeString56 = "";
    nativeString57 = "";
    nativeString58 = "";
  }

  /**
   * These fields are not final, so any code can overwrite a value after initialization and every
   * later reader sees the change. Until the static block finishes, each field is null, which only
   * code running inside that initialization on the same thread could observe.
   */
  public static String nativeString01;
  public static String nativeString02;
  public static String nativeString03;
  public static String nativeString04;
  public static String nativeString05;
  public static String nativeString06;
  public static String nativeString07;
  public static String nativeString08;
  public static String nativeString09;
  public static String nativeString10;
  public static String nativeString11;
  public static String nativeString12;
  public static String nativeString13;
  public static String nativeString14;
  public static String nativeString15;
  public static String nativeString16;
  public static String nativeString17;
  public static String nativeString18;
  public static String nativeString19;
  public static String nativeString20;
  public static String nativeString21;
  public static String nativeString22;
  public static String nativeString23;
  public static String nativeString24;
  public static String nativeString25;
  public static String nativeString26;
  public static String nativeString27;
  public static String nativeString28;
  public static String nativeString29;
  public static String nativeString30;
  public static String nativeString31;
  public static String nativeString32;
  public static String nativeString33;
  public static String nativeString34;
  public static String nativeString35;
  public static String nativeString36;
  public static String nativeString37;
  public static String nativeString38;
  public static String nativeString39;
  public static String nativeString40;
  public static String nativeString41;
  public static String nativeString42;
  public static String nativeString43;
  public static String nativeString44;
  public static String nativeString45;
  public static String nativeString46;
  public static String nativeString47;
  public static String nativeString48;
  public static String nativeString49;
  public static String nativeString50;
  public static String nativeString51;
  public static String nativeString52;
  public static String nativeString53;
  public static String nativeString54;
  public static String nativeString55;
  public static String nativeString56;
  public static String nativeString57;
  public static String nativeString58;

  static {
    // Register this class's native methods, then let native code set the fields.
    Loader.registerNativesForClass(24);
    // This runs only after the Loader call returns. If that call throws, this line is never
    // reached and the JVM raises ExceptionInInitializerError. Every later use of the class then
    // fails with NoClassDefFoundError instead of retrying.
    native_special_clinit0();
  }
}
