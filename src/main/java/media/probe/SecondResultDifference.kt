/*
 * Returns e minus s, so s = 100 and e = 250 give 150.
 */
package media.probe

object SecondResultDifference : (Long, Long) -> Long {
    override fun invoke(s: Long, e: Long): Long = e - s
}
