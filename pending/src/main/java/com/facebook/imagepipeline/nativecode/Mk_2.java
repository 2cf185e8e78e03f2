package com.facebook.imagepipeline.nativecode;

public class Mk_2 {
  private static boolean XF = false;
  public static void XF() {
    synchronized (Mk_2.class) {
      if (!XF) {
        nativelibs.LibraryLoader.load("static-webp");
        // Set only after load returns, so a load that throws is retried on the next call.
        XF = true;
      }
    }
  }
}
