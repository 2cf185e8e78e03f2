package drawables

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable

/** The tile that a loading or missing media item shows: two dark grey squares on a darker ground, 8 dp each. */
fun tiledPatternDrawable(context: Context): BitmapDrawable {
    val cell = (8 * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
    val tile = Bitmap.createBitmap(cell * 2, cell * 2, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(tile)
    canvas.drawColor(Color.rgb(0x29, 0x2D, 0x40))
    val paint = Paint().apply { color = Color.rgb(0x3A, 0x3F, 0x55) }
    canvas.drawRect(0f, 0f, cell.toFloat(), cell.toFloat(), paint)
    canvas.drawRect(cell.toFloat(), cell.toFloat(), cell * 2f, cell * 2f, paint)
    return BitmapDrawable(context.resources, tile)
}
