/*
 * Forwards each script log message to Android's debug log under a fixed tag.
 */
package com.dormevan.belbevex.internal.console

import android.util.Log
import androidx.annotation.Keep
import util.StringDecoder

class BelbevexConsole {
    @Keep
    fun log(message: String) {
        Log.d(StringDecoder.decode(3135, ""), message)
    }
}
