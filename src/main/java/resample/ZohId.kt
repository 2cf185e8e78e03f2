/*
 * Exposes a code computed once at object init: 's' (115) plus 'r' low nibble shifted (32) gives
 * 147, wrapping to -109.
 */
package resample

object ZohId {

    private val ZOH_CODE: Int = AudioGraph.computeHash('s', 'r', 'c', 'z', 'o', 'h')

    fun getZohCode(): Int = ZOH_CODE

}
