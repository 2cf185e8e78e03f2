package quality

import app.device.DeviceCaps

/** The preview's quality level: 2 on a device with less than 2 GB of memory, where the preview is drawn smaller while it plays. */
object QualitySettings {
    fun level(): Int = if (DeviceCaps.totalMemory < 2L * 1024 * 1024 * 1024) 2 else 1
}
