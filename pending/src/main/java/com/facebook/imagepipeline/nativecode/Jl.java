package com.facebook.imagepipeline.nativecode;

public class Jl {
  private static boolean XF = false;

  public static void XF() {
    synchronized (Jl.class) {
      if (!XF) {
        nativelibs.LibraryLoader.load("native-imagetranscoder");
        // Set only after load returns, so a load that throws is retried on the next call.
        XF = true;
      }
    }
  }
}
