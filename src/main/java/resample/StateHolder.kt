package resample

/** A converter's state that can be copied whole, so a copy shares no buffers with its source. */
interface StateHolder {
    fun deepCopy(): StateHolder
}
