/*
 * Calls enableZ on the given canvas, changing that canvas's own state.
 */
package app.graphics;

import android.graphics.Canvas;

public final class CanvasZEnabler {
  public static void enableZ(final Canvas canvas) {
    canvas.enableZ();
  }
}
