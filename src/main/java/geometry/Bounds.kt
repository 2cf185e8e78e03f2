package geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/** A point, a size and the rectangle they make, in the window's pixels (the keypad's padding). */
fun pointOf(x: Float, y: Float): Offset = Offset(x, y)

fun sizeOf(width: Int, height: Int): Size = Size(width.toFloat(), height.toFloat())

fun boundsOf(topLeft: Offset, size: Size): Rect = Rect(topLeft, size)
