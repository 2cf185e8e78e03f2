package com.facebook.imagepipeline.nativecode;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface h6W {

  boolean h(formats.BillingResult imageFormat);

  /**
   * Only this variant takes a quality. Both stream methods may throw IOException.
   */
  void r5(InputStream inputStream, OutputStream outputStream, int quality)
      throws IOException;

  void XF(InputStream inputStream, OutputStream outputStream) throws IOException;
}
