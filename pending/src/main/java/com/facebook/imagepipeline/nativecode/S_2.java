package com.facebook.imagepipeline.nativecode;

public class S_2 {

  private static h6W XF;

  public static boolean h = false;

  public static h6W XF() {
    return XF;
  }

  static {
    // Any Throwable leaves XF null and h false. Check h before using XF().
    try {
      XF = (h6W) WebpTranscoderImpl.class.newInstance();
      h = true;
    } catch (Throwable e) {
      // Transcoder unavailable; h stays false.
    }
  }
}
