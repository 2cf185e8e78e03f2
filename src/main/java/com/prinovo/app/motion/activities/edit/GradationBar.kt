/*
 * Fills the view with a diagonal linear gradient from `startColor` at the top-left to `endColor`
 * at the bottom-right, over a checkerboard background that shows wherever the colors are
 * translucent. Changing either color rebuilds the gradient and redraws; a size change rebuilds it
 * for the new width and height.
 */
package com.prinovo.app.motion.activities.edit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import drawables.checkerboard

class GradationBar(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {
    private var gradient: LinearGradient? = null
    private val paint = Paint()

    var startColor: Int = 0
    set(value) {
        if (field == value) return
        field = value
        updateGradient()
    }

    var endColor: Int = 0
    set(value) {
        if (field == value) return
        field = value
        updateGradient()
    }

    init {
        // These assignments go through the setters, so a gradient is built here while width and
        // height are still 0; `onSizeChanged` replaces it once the view is laid out.
        startColor = Color.BLACK
        endColor = Color.WHITE

        background = checkerboard(this)
    }

    private fun updateGradient() {
        // CLAMP holds the end colors beyond the gradient line; the line runs corner to corner, so
        // with a 200×20 view it goes from (0,0) to (200,20).
        gradient = LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.shader = gradient
        canvas.drawRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        gradient = LinearGradient(0f, 0f, w.toFloat(), h.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
    }
}
