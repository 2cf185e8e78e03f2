package app.device

import android.content.res.Configuration
import android.os.Build
import androidx.annotation.RequiresApi

/** Whether the screen shows high dynamic range (API 26). */
@RequiresApi(Build.VERSION_CODES.O)
object Api26ConfigurationValue {
    fun read(configuration: Configuration): Boolean = configuration.isScreenHdr
}

/** Whether the screen shows a wide colour gamut (API 26). */
@RequiresApi(Build.VERSION_CODES.O)
object Api26ConfigurationExtra {
    fun read(configuration: Configuration): Boolean = configuration.isScreenWideColorGamut
}
