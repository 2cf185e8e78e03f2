/*
 * Returns Zh.lf.qu applied to StringResolver's string, or null when KeyModuleProvideException is
 * thrown.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

public final class ProfileValueProvider implements S2.NS {
  public static String provideValue() {
    try {
      return Zh.lf.qu(StringResolver.resolveString());
    } catch (KeyModuleProvideException e) {
      return null;
    }
  }
}
