/*
 * Builds a BoringLayout by passing every parameter unchanged to its eleven-argument constructor,
 * including the ellipsize width and the fallback line-spacing flag.
 */
package canvas.ops;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

/** new BoringLayout(...) helper. */
class BoringLayoutFactory {
  /**
   * Metrics normally come from BoringLayout.isBoring for the same text and paint, and the
   * resulting layout holds a single line.
   */
  public static BoringLayout create(
      CharSequence text,
      TextPaint paint,
      int width,
      Layout.Alignment alignment,
      float spacingMult,
      float spacingAdd,
      BoringLayout.Metrics metrics,
      boolean includePad,
      TextUtils.TruncateAt ellipsize,
      int ellipsizedWidth,
      boolean fallbackLineSpacing) {
    return new BoringLayout(
        text,
        paint,
        width,
        alignment,
        spacingMult,
        spacingAdd,
        metrics,
        includePad,
        ellipsize,
        ellipsizedWidth,
        fallbackLineSpacing);
  }
}
