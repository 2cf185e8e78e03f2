/*
 * Calls disableZ on the given canvas, changing that canvas's own state.
 */
package app.graphics;

import android.graphics.Canvas;

public final class CanvasZDisabler {
  public static void disableZ(final Canvas canvas) {
    canvas.disableZ();
  }
}
