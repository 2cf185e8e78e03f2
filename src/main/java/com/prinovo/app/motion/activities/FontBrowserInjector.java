package com.prinovo.app.motion.activities;

/**
 * Single-method interface that takes the FontBrowserActivity to inject.
 */
public interface FontBrowserInjector {
   void inject(FontBrowserActivity activity);
}
