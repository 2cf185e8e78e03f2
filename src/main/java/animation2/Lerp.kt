package animation2

object Lerp {

    /**
     * Linear interpolation between two values using a fraction [progress].
     *
     * @param startValue The start value
     * @param endValue The end value
     * @param progress The progress fraction
     */
    fun lerp(startValue: Double, endValue: Double, progress: Float): Double {
        return startValue * (1.0f - progress) + (endValue * progress)
    }
}
