/*
 * Returns e minus s. Equal arguments give 0, and Long subtraction wraps on overflow.
 */
package media.probe

object ThirdResultDifference : (Long, Long) -> Long {
    override fun invoke(s: Long, e: Long): Long = e - s
}
