package app.device

/** The device's capabilities (DeviceCaps.kt) under the name that callers reach them by. */
object DeviceCaps {
    @JvmStatic
    fun getDeviceInfo(): DeviceInfo = app.device.getDeviceInfo()
}
