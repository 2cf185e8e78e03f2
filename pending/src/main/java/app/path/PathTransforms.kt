/*
 * Extension functions on StrokeShape. normalized measures the shape's Android Path bounds and
 * passes a centring-and-scaling lambda to transformPath. transformPath builds a new PathBuilder
 * through createDescriptor and maps its points. strokePath passes its arguments straight to draw.
 */
package app.path

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.nanovg.NanoVGCanvas

val commandSizes: Map<Int, Int> = mapOf(
    1 to 2,
    2 to 2,
    3 to 6,
    4 to 4,
    20 to 3,
    21 to 4,
    22 to 4,
    23 to 12,
    50 to 0,
    51 to 0,
    52 to 0
)

/**
 * Centres the shape on the origin and scales it so that its smaller side spans one unit.
 */
fun StrokeShape.normalized(): PathBuilder {
    val path: Path = toPath()
    val bounds = RectF()
    path.computeBounds(bounds, true)
    // For example, bounds 4 wide and 2 tall centred at (3, 1) give a scale of 0.5, so the point
    // (5, 1) becomes (2, 0) and then (1, 0). A zero width or height gives an infinite float scale.
    val scale = 1f / Math.min(bounds.width(), bounds.height())
    val offset = Vector2D(-bounds.centerX(), -bounds.centerY())
    return transformPath { point ->
        val translated = Vector2D(point.x + offset.x, point.y + offset.y)
        Vector2D(translated.x * scale, translated.y * scale)
    }
}

/**
 * Draws this shape with the given paint.
 */
fun StrokeShape.strokePath(
    vg: NanoVGCanvas,
    paint: Paint2,
    mappingMatrix: Matrix?,
    strokeScale: Float
) {
    draw(vg, paint, mappingMatrix, strokeScale)
}

val debugEnabled: Boolean = false

fun StrokeShape.transformPath(mapper: (Vector2D) -> Vector2D): PathBuilder {
    val builder = createDescriptor()
    builder.transformPoints(mapper)
    return builder
}
