package unnamed

import android.graphics.Path
import android.graphics.PathMeasure
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.length
import app.path.PathBuilder

/**
 * Returns an X/Y coordinate for a specific distance along the path.
 */
private fun getPointAt(measure: PathMeasure, f: Float): Vector2D {
  val xY = FloatArray(size = 2)
  // PathMeasure pins the distance to the contour length; the tangent is not requested.
  measure.getPosTan(f, xY, null)
  return Vector2D(
    x = xY[0],
    y = xY[1]
  )
}

/**
 * Takes the segment delimited by start and end, subdivides it until the midpoint error
 * of each piece is below tolerance, then returns the start points of all pieces
 * (the end point of the segment is not included).
 */
private fun flattenSegment(
  path: PathMeasure,
  start: Float,
  end: Float,
  tolerance: Float
): List<Vector2D> {
  var output = emptyList<Vector2D>()

  val remaining = mutableListOf(start to end)

  while (remaining.isNotEmpty()) {
    val (a, b) = remaining.removeAt(0)

    // Halfway by distance along the path, e.g. a=10, b=30 gives 20.
    val midPoint = (b - a) / 2f + a

    val p1 = getPointAt(measure = path, f = a)
    val p2 = getPointAt(measure = path, f = b)
    val midPointActual = getPointAt(measure = path, f = midPoint)

    val reducedP2 = Vector2D(
      x = (p2.x - p1.x) / 2f,
      y = (p2.y - p1.y) / 2f
    )

    val midPointEstimate = Vector2D(
      x = p1.x + reducedP2.x,
      y = p1.y + reducedP2.y
    )
    // Gap between the chord midpoint and the true point halfway along; zero on straight runs.
    val error = Vector2D(
      x = midPointEstimate.x - midPointActual.x,
      y = midPointEstimate.y - midPointActual.y
    )

    if (error.length < tolerance) {
      output = output + p1
    } else {
      // The right half is pushed first so the left half runs next, keeping output in path order.
      remaining.add(0, midPoint to b)
      remaining.add(0, a to midPoint)
    }
  }

  return output
}

/**
 * Tessellates this path into a series of straight lines up to some maximum geometric error.
 * @param tolerance The maximum error tolerance allowed (the further away from path the line
 *                  approximation is, the more line segments will be generated)
 * @param startClip The clip start distance
 * @param endClip The clip end distance
 * @return A tessellated (flat) path
 */
fun Path.flattenPath(
  tolerance: Float,
  startClip: Float = 0f,
  endClip: Float = Float.MAX_VALUE
): PathBuilder {
  val measure = PathMeasure()
  measure.setPath(
    this,
    /* forceClosed = */
    false
  )

  var contourIndex = 0
  var contourStart = 0f
  val outputPath = PathBuilder()
  // setPath already selects the first contour, so the body runs before nextContour.
  do {
    contourIndex++
    if (contourIndex > 1)
      outputPath.setMultipleContours(true)

    val contourLength = measure.length
    val contourEnd = contourStart + contourLength

    if (contourEnd < startClip || contourStart > endClip) {
      contourStart = contourEnd
      continue
    }

    // Clip distances are global, e.g. contourStart 100, length 50, clips 120..200 give 20..50.
    val drawStart = (startClip - contourStart).coerceAtLeast(0f)
    val drawEnd = (endClip - contourStart).coerceAtMost(contourLength)

    val vectors = flattenSegment(
      path = measure,
      start = drawStart,
      end = drawEnd,
      tolerance = tolerance
    )

    val start = vectors.first()
    outputPath.moveTo(
      x = start.x,
      y = start.y
    )

    vectors.drop(n = 1)
      .forEach { point ->
        outputPath.lineTo(
          x = point.x,
          y = point.y
        )
      }

    // Doesn't have to be tesselated since it's an endpoint
    val end = getPointAt(
      measure = measure,
      f = drawEnd
    )

    // flattenSegment omits the segment end, so it is added here.
    outputPath.lineTo(
      x = end.x,
      y = end.y
    )
    if (measure.isClosed && startClip <= contourStart && endClip >= contourEnd)
      outputPath.markDirty()

    // The accumulated length makes clip distances span all contours.
    contourStart = contourEnd
  } while (measure.nextContour())

  return outputPath
}
