package app.device

/** The device's capabilities (DeviceCaps.kt) under the name that callers reach them by. */
object DeviceCaps {
    @JvmStatic
    fun getDeviceInfo(): DeviceInfo = app.device.getDeviceInfo()

    /** The device's memory in bytes, as the activity manager tells it (asked for by its class). */
    val totalMemory: Long
        get() = android.app.ActivityManager.MemoryInfo().also {
            app.di.AppContextHolder.getApplication().getSystemService(android.app.ActivityManager::class.java)!!.getMemoryInfo(it)
        }.totalMem

    /** The project settings reach the capabilities through an instance. */
    @JvmStatic
    fun getInstance(): DeviceCaps = this

    /** The screen's height in pixels, the size the project settings fall back to. */
    fun screenHeight(): Int = android.content.res.Resources.getSystem().displayMetrics.heightPixels
}
