package com.facebook.imagepipeline.nativecode;

public class lf {

  /**
   * No once-only guard, so each call reaches the loader again.
   */
  public static void XF() {
    nativelibs.LibraryLoader.load("native-filters");
  }
}
