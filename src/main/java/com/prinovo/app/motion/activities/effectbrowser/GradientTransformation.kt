/*
 * A Fresco postprocessor that paints a vertical gradient over each bitmap it processes, changing
 * the bitmap in place. Its cache key is built from both colors, so the same image processed with
 * different colors gets separate cache entries.
 */
package com.prinovo.app.motion.activities.effectbrowser

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.imagepipeline.request.BasePostprocessor
import text.StringTable

/**
 * A transformation that applies a vertical gradient overlay to the image.
 */
class GradientTransformation(private val bottomColor: Int, private val topColor: Int) : BasePostprocessor() {
    override fun process(bitmap: Bitmap) {
        val canvas = Canvas(bitmap)
        val paint = Paint()
        // The gradient runs from topColor at y = 0 to bottomColor at the bitmap's bottom edge, and
        // CLAMP keeps the end colors beyond that range.
        val shader = LinearGradient(0f, 0f, 0f, bitmap.height.toFloat(), topColor, bottomColor, Shader.TileMode.CLAMP)
        paint.shader = shader
        paint.style = Paint.Style.FILL
        // Covers the whole bitmap, so the image shows through only where the colors have alpha
        // below opaque.
        canvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
    }

    override fun getPostprocessorCacheKey(): CacheKey {
        return SimpleCacheKey(String.format(StringTable.decode("", 1395), bottomColor, topColor))
    }
}
