/*
 * Builds a repeating checkerboard drawable from a single bitmap tile of two by two cells, grey in
 * the top-left and bottom-right quarters on white.
 */
package drawables

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View

/** A white and light-grey checkerboard, drawn behind translucent colours; cells are 6 dp. */
fun checkerboard(view: View): Drawable {
    // At density 2.0 a cell is 12 px and the tile 24 px; the floor of 1 keeps the bitmap from
    // being zero-sized.
    val cell = (6 * view.resources.displayMetrics.density).toInt().coerceAtLeast(1)
    val tile = Bitmap.createBitmap(cell * 2, cell * 2, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(tile)
    canvas.drawColor(Color.WHITE)
    val paint = Paint().apply { color = Color.LTGRAY }
    canvas.drawRect(0f, 0f, cell.toFloat(), cell.toFloat(), paint)
    canvas.drawRect(cell.toFloat(), cell.toFloat(), cell * 2f, cell * 2f, paint)
    return BitmapDrawable(view.resources, tile).apply { setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT) }
}
