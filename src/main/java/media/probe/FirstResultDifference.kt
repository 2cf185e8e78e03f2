/*
 * Returns e minus s, so s = 3 and e = 10 give 7.
 */
package media.probe

object FirstResultDifference : (Long, Long) -> Long {
    override fun invoke(s: Long, e: Long): Long = e - s
}
