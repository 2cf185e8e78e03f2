/*
 * Holds fixed sinc table constants: an identifier hash, a bit count, the size and its reciprocal.
 */
package resample

object SincTables {
  private val SINC_ID = ByteOps.computeHash(' ', 's', 'i', 'n', 'c', ' ')
  private const val SINC_BITS = 12
  /**
   * 1 shl 12 gives 4096, stored as a Double.
   */
  val size = (1 shl SINC_BITS).toDouble()
  val inverseSize = 1 / size
  val id get() = SINC_ID
  val bits get() = SINC_BITS
}
