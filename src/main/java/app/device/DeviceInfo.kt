package app.device

/**
 * What [getDeviceInfo] finds out about the device: the highest 16:9 video heights that its decoders
 * and encoders support, the codecs that reach them and the system-on-chip name.
 */
class DeviceInfo(
    val maxDecodeHeight: Int,
    val maxEncodeHeight: Int,
    val maxHeight: Int,
    val encodeCodecs: Set<String>,
    val decodeCodecs: Set<String>,
    val soc: String?,
) {
    fun primaryValues(): List<String> = listOf(soc.orEmpty(), maxDecodeHeight.toString(), maxEncodeHeight.toString())

    fun secondaryValues(): List<String> = (decodeCodecs + encodeCodecs).sorted()

    fun summary(): String = primaryValues().joinToString("/")

    /** The device's name as the crash keys report it: its system-on-chip. */
    fun getName(): String = soc.orEmpty()
}
