package geometry

import com.prinovo.app.motion.scene.Vector2D

// Utilities to compute aspect-fitted sizes of content [width]x[height]
// in a container [inWidth]x[inHeight].
//
// Conventions:
// - "Inside" → fit inside the container without cropping (letterbox/pillarbox allowed)
// - "Outside" → fill the container and crop as needed

/**
 * Fit content [width]x[height] inside the integer container [inWidth]x[inHeight],
 * preserving the aspect of the content.
 *
 * Short-circuits when content already fits: returns (width, height).
 * Returns (1, 1) for empty content.
 */
fun fitInsideInt(
    width: Int,
    height: Int,
    inWidth: Int,
    inHeight: Int
): Pair<Int, Int> {
    if (width == 0 || height == 0) return Pair(1, 1)

    // Short-circuit if already fits
    if (width <= inWidth && height <= inHeight) {
        return Pair(width, height)
    }

    val fittedHeight = height * inWidth / width
    val fittedWidth = width * inHeight / height

    return if (fittedHeight <= inHeight) {
        Pair(inWidth, fittedHeight)
    } else {
        Pair(fittedWidth, inHeight)
    }
}

/**
 * Fit inside with mixed types: content is float [width] x [height],
 * container is int [inWidth]x[inHeight].
 */
fun fitInsideMixed(
    width: Float,
    height: Float,
    inWidth: Int,
    inHeight: Int
): Pair<Float, Float> {
    val fittedHeight = height * inWidth / width
    val fittedWidth = width * inHeight / height

    return if (fittedHeight <= inHeight) {
        Pair(inWidth.toFloat(), fittedHeight)
    } else {
        Pair(fittedWidth, inHeight.toFloat())
    }
}

/**
 * Fit outside with mixed types (fill then crop): content is float [width] x [height],
 * container is int [inWidth]x[inHeight].
 */
fun fitOutsideMixed(
    width: Float,
    height: Float,
    inWidth: Int,
    inHeight: Int
): Pair<Float, Float> {
    val fittedHeight = height * inWidth / width
    val fittedWidth = width * inHeight / height

    return if (fittedHeight >= inHeight) {
        Pair(inWidth.toFloat(), fittedHeight)
    } else {
        Pair(fittedWidth, inHeight.toFloat())
    }
}

/**
 * Fit outside using integer inputs; fills and may crop as needed.
 */
fun fitOutsideInt(
    width: Int,
    height: Int,
    inWidth: Int,
    inHeight: Int
): Pair<Int, Int> {
    val fittedHeight = height * inWidth / width
    val fittedWidth = width * inHeight / height

    return if (fittedHeight >= inHeight) {
        Pair(inWidth, fittedHeight)
    } else {
        Pair(fittedWidth, inHeight)
    }
}

/**
 * Fit inside with float inputs.
 */
fun fitInsideFloat(
    width: Float,
    height: Float,
    inWidth: Float,
    inHeight: Float
): Pair<Float, Float> {
    val fittedHeight = height * inWidth / width
    val fittedWidth = width * inHeight / height

    return if (fittedHeight <= inHeight) {
        Pair(inWidth, fittedHeight)
    } else {
        Pair(fittedWidth, inHeight)
    }
}

/**
 * Fit outside with float inputs; fills and may crop as needed.
 */
fun fitOutsideFloat(
    width: Float,
    height: Float,
    inWidth: Float,
    inHeight: Float
): Pair<Float, Float> {
    val fittedHeight = height * inWidth / width
    val fittedWidth = width * inHeight / height

    return if (fittedHeight >= inHeight) {
        Pair(inWidth, fittedHeight)
    } else {
        Pair(fittedWidth, inHeight)
    }
}

/**
 * Fit inside using integer inputs without the short-circuit.
 * Returns the container size for empty content.
 */
fun fitInsideIntFallback(
    width: Int,
    height: Int,
    inWidth: Int,
    inHeight: Int
): Pair<Int, Int> {
    if (width == 0 || height == 0) return Pair(inWidth, inHeight)

    val fittedHeight = height * inWidth / width
    val fittedWidth = width * inHeight / height

    return if (fittedHeight <= inHeight) {
        Pair(inWidth, fittedHeight)
    } else {
        Pair(fittedWidth, inHeight)
    }
}

/**
 * Fit inside for a target Vector2D within a container Vector2D.
 */
fun fitVector(target: Vector2D, to: Vector2D): Vector2D {
    val (w, h) = fitInsideFloat(target.x, target.y, to.x, to.y)
    return Vector2D(w, h)
}
