package com.facebook.imagepipeline.nativecode;

import transcoding.CategoryClickListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class f_2 {
  /**
   * Builds NativeJpegTranscoderFactory through its (int, boolean, boolean) constructor, passing
   * the arguments in that order.
   */
  public static CategoryClickListener XF(
      int maxBitmapSize, boolean multiImageProcessor, boolean useAshmem) {
    try {
      Class<?> ret = NativeJpegTranscoderFactory.class;
      Constructor<?> ctor = ret.getConstructor(int.class, boolean.class, boolean.class);
      return (CategoryClickListener) ctor.newInstance(
          maxBitmapSize, multiImageProcessor, useAshmem);
    } catch (NoSuchMethodException
        | SecurityException
        | InstantiationException
        | InvocationTargetException
        | IllegalAccessException
        | IllegalArgumentException e) {
      // Reflection failures and exceptions thrown by the constructor are rethrown unchecked, with
      // the original kept as the cause.
      throw new RuntimeException(
          "Dependency ':native-imagetranscoder' is needed to use the default native image transcoder.",
          e);
    }
  }
}
