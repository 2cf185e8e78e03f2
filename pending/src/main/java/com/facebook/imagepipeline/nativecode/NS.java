package com.facebook.imagepipeline.nativecode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NS {

  public static final List<String> XF =
      Collections.unmodifiableList(new ArrayList<String>());

  /**
   * No flag guards this, so every call reaches the loader again.
   */
  public static void XF() {
    nativelibs.LibraryLoader.load("imagepipeline");
  }
}
