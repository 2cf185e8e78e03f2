/*
 * Three top-level functions redraw a source bitmap into a new ARGB_8888 bitmap of a requested
 * size, all sharing one filtering Paint. scaleBitmap stretches the source to the exact size. The
 * other two ask a geometry helper for a fitted width and height, center that rectangle in the
 * target and log the sizes involved. Each returns the source itself when its size already matches
 * and it is immutable.
 */
package app.util2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import app.logging2.TaggedLog

import geometry.fitInsideIntFallback
import geometry.fitOutsideInt
import text.StringTable

/** Scale a bitmap (non-uniform) with filtering. */
fun scaleBitmap(source: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
    // A mutable source of the right size is still redrawn into a fresh bitmap, so the result never
    // shares pixels with a bitmap that can change.
    if (source.width == newWidth && source.height == newHeight && !source.isMutable) return source
    val bmp = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
    val c = Canvas(bmp)
        // A null source rect means the whole source, and the destination covers the whole output,
        // so each axis scales on its own: 100x50 into 200x200 scales width by 2 and height by 4.
        c?.drawBitmap(source, null, Rect(0,0,newWidth,newHeight), filterPaint)
    return bmp
}

/** Draw a bitmap centered into a new bitmap of the target size, sized by AspectFit.fitInsideIntFallback. */
fun fitBitmapCentered(source: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
    if (source.width == targetWidth && source.height == targetHeight && !source.isMutable) return source

    // The pair's first value is used as the drawn width and its second as the drawn height.
    val fit = fitInsideIntFallback(source.width, source.height, targetWidth, targetHeight)
    val outBmp = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
    val c = Canvas(outBmp)
    // Halving as a float keeps half-pixel offsets: a 201-wide target with a 150-wide fit gives
    // left 25.5.
    val left = (targetWidth - fit.first) / 2f
    val top = (targetHeight - fit.second) / 2f
    val dest = RectF(left, top, left + fit.first, top + fit.second)
        c?.drawBitmap(source, null, dest, filterPaint)
    // Debug message: target size, target center, fitted size, source size and destination rect
    TaggedLog.logDebugObject(source) {
        StringBuilder()
            .append(StringTable.decode(235, ""))
            .append(targetWidth)
            .append(',')
            .append(targetHeight)
            .append(StringTable.decode(351, ""))
            .append(targetWidth / 2f)
            .append(StringTable.decode(147, ""))
            .append(targetHeight / 2f)
            .append(StringTable.decode(-15, ""))
            .append(fit.first)
            .append(StringTable.decode(195, ""))
            .append(fit.second)
            .append(StringTable.decode(13, ""))
            .append(source.width)
            .append(StringTable.decode(9, ""))
            .append(source.height)
            .append(StringTable.decode(-15, ""))
            .append(dest)
            .toString()
    }
    return outBmp
}

/// Draw a bitmap centered into a new bitmap of the target size, sized by AspectFit.fitOutsideInt.
fun fitBitmapPaired(source: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
    if (source.width == targetWidth && source.height == targetHeight && !source.isMutable) return source

    // The same centering is used here. When the fitted width exceeds the target, left is negative:
    // a 150 fit in a 100 target gives -25, and the canvas clips 25 pixels from each side.
    val fit = fitOutsideInt(source.width, source.height, targetWidth, targetHeight)
    val outBmp = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
    val c = Canvas(outBmp)
    val left = (targetWidth - fit.first) / 2f
    val top = (targetHeight - fit.second) / 2f
    val dest = RectF(left, top, left + fit.first, top + fit.second)
    c.drawBitmap(source, null, dest, filterPaint)
    // Debug message: target size, target center, fitted size, source size and destination rect
    TaggedLog.logDebugObject(source) {
        StringBuilder()
            .append(StringTable.decode(51, ""))
            .append(targetWidth)
            .append(',')
            .append(targetHeight)
            .append(StringTable.decode(6, ""))
            .append(targetWidth / 2f)
            .append(StringTable.decode(3, ""))
            .append(targetHeight / 2f)
            .append(StringTable.decode(6, ""))
            .append(fit.first)
            .append(StringTable.decode(59, ""))
            .append(fit.second)
            .append(StringTable.decode(40, ""))
            .append(source.width)
            .append(StringTable.decode(-87, ""))
            .append(source.height)
            .append(StringTable.decode(42, ""))
            .append(dest)
            .toString()
    }
    return outBmp
}

/**
 * This one instance is shared by all three functions. If construction throws NullPointerException,
 * the value is null and drawBitmap gets a null paint.
 */
private val filterPaint = try {Paint(Paint.FILTER_BITMAP_FLAG)} catch(e:NullPointerException){ null}
