package com.prinovo.app.motion.activities;

import com.prinovo.app.motion.fonts.FontFace;

/**
 * Runnable that calls FontLoadCallback.applyResult with the holder, font, key and callback fixed
 * when the task was created.
 */
public final class FontLoadTask implements Runnable {
   public final FontAdapter.FontViewHolder loader;
   public final FontFace font;
   public final Object key;
   public final loading.LoadCallback callback;

   public FontLoadTask(FontAdapter.FontViewHolder loader, FontFace font, Object key, loading.LoadCallback callback) {
      this.loader = loader;
      this.font = font;
      this.key = key;
      this.callback = callback;
   }

   @Override
   public final void run() {
      FontAdapter.FontViewHolder.FontLoadCallback.applyResult(this.loader, this.font, this.key, this.callback);
   }
}
