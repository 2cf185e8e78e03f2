/*
 * Sets whether a StaticLayout builder takes line spacing from fallback fonts, and returns the same
 * builder so calls can chain.
 */
package canvas.ops;

import android.text.StaticLayout;

/** StaticLayout.Builder.setUseLineSpacingFromFallbacks(boolean). */
public final class TextLayoutFallbackSpacing {
  public static StaticLayout.Builder setUseLineSpacing(
      StaticLayout.Builder builder, boolean fallbackSpacingEnabled) {
    return builder.setUseLineSpacingFromFallbacks(fallbackSpacingEnabled);
  }
}
