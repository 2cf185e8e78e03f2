/*
 * Keeps one shared scratch Canvas, and wraps image bitmaps in ClipModel canvases and unwraps them
 * back through casts.
 */
package app.graphics

import android.graphics.Canvas

object CanvasUtils {

    private val scratchCanvas = Canvas()

    fun getScratchCanvas(): Canvas = scratchCanvas

    fun fromImage(image: NegativeClickListener): PendingAction =
        ClipModel().also { canvas ->
            canvas.setNativeCanvas(Canvas(ItemBinder.asBitmap(image)))
        }

    fun PendingAction.unwrapCanvas(): Canvas = (this as ClipModel).getNativeCanvas()
}
