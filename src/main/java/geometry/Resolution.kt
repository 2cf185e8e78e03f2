package geometry

/** A size in pixels. */
data class Resolution(val width: Int, val height: Int) {
    /** Width over height; above 1 for landscape. */
    val aspectRatio: Float get() = width.toFloat() / height
}
