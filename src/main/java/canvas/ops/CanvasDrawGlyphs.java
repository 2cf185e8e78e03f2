/*
 * Draws count glyph IDs, read from glyphIds at glyphIdOffset, in the given Font. positions holds
 * x,y pairs starting at positionOffset, so it needs 2 × count values from there.
 */
package canvas.ops;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.fonts.Font;

/** Canvas.drawGlyphs(int[], int, float[], int, int, Font, Paint). direct glyph draw. */
public final class CanvasDrawGlyphs {
  public static void drawGlyphs(
      Canvas canvas,
      int[] glyphIds,
      int glyphIdOffset,
      float[] positions,
      int positionOffset,
      int count,
      Font font,
      Paint paint) {
    canvas.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, count, font, paint);
  }
}
