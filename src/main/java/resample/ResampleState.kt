package resample

data class ResampleState(
    var linearMagicMarker: Int = 0,
    var channels: Int = 0,
    var reset: Int = 0,
    var inCount: Long = 0,
    var inUsed: Long = 0,
    var outCount: Long = 0,
    var outGen: Long = 0,
    var lastValue: FloatArray? = null
) : StateHolder {

  /**
   * Copies this state. The copy gets its own copy of the last values array.
   */
  override fun deepCopy(): ResampleState {
    // Plain copy() would share the array; copyOf keeps writes to either state apart.
    return copy(lastValue = lastValue?.copyOf())
  }
}
