/*
 * Reports a billing error in three places: a warning log, a Crashlytics log and a long toast. Each
 * message is built from the error label, a decoded piece of text, the tag and the error code.
 */
@file:JvmName("ToastHelper")

package toast

import android.content.Context
import android.widget.Toast
import cipher.StringCipher
import app.logging2.TaggedLog
import util.StringDecoder

fun Context.showToast(error: BillingErrorCode, tag: String) {
    TaggedLog.logWarnObject(this) {
        val cipherSeed = StringCipher.seed()
        "${error.label()}${StringCipher.decode(if (cipherSeed * 5 % cipherSeed == 0) "" else StringCipher.decode("", 80), 121)}$tag-${error.code})"
    }
    // Each of the three messages gets its own seed call.
    val logSeed = StringDecoder.seed()
    TaggedLog.logToCrashlytics("${error.label()}${StringDecoder.decode(1053, if (logSeed * 5 % logSeed == 0) "" else StringDecoder.decode(12, ""))}$tag-${error.code})")
    val toastSeed = StringDecoder.seed()
    // LENGTH_LONG keeps the toast on screen longer than the short duration would.
    Toast.makeText(
        this,
        "${error.label()}${StringDecoder.decode(1881, if (toastSeed * 2 % toastSeed == 0) "" else StringCipher.decode("", 67))}" +
            "$tag-${error.code})",
        Toast.LENGTH_LONG
    ).show()
}
