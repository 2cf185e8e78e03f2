/*
 * Draws a background onto a canvas and reports its resulting Transparency.
 */
package app.imaging2

import android.graphics.Canvas

interface BackgroundRenderer {
    fun drawBackground(canvas: Canvas): Transparency
}
