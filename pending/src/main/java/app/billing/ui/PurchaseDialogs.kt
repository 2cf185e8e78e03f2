/*
 * Declares purchase and license dialog entry points whose bodies are native, plus three small
 * producers of text or data. On first access the object's init block registers the native code and
 * then runs a native setup routine. RestoreAction wraps one string in a PrimitiveMap for
 * InfoProvider callers. MessageProvider and PrefixedText are zero-argument functions that build
 * text through StringDecoder and StringScrambler. The native entry points take some mix of
 * Context, DialogInterface or AlertDialog, an Int, LicenseManager, AnalyticsReporter, a Long and a
 * Play services Task.
 */
package app.billing.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import arm.Loader
import textcodec.StringScrambler
import com.prinovo.account.LicenseManager
import com.google.android.gms.tasks.Task
import app.either.InfoProvider
import app.serialization2.PrimitiveMap
import app.startup.AnalyticsReporter
import util.StringDecoder

object PurchaseDialogs {
    private var purchasePending = false
    private var dialogShown = false

    // Binds the native implementations before the class is used.
    init {
        Loader.registerNativesForClass(45)
        // native_special_clinit0 is itself external, so it is called only after the registration
        // call above.
        native_special_clinit0()
    }

    /**
     * An InfoProvider whose fetchInfo returns a new PrimitiveMap with one string entry, the
     * constructor value, under a key made by StringDecoder.decode(533, ...).
     */
    private class RestoreAction(private val value: String) : InfoProvider {
        override suspend fun fetchInfo(): PrimitiveMap {
            var payload: PrimitiveMap? = PrimitiveMap()
            val text: String?
            if (Integer.parseInt("0") != 0) {
                text = null
                payload = null
            } else {
                text = value
            }
            // The remainder below divides by seed, so a seed of 0 throws ArithmeticException.
            // Otherwise, whether seed*2 % seed is nonzero picks the second decode argument.
            val seed = StringDecoder.seed()
            payload!!.putString(
                StringDecoder.decode(533, if (seed * 2 % seed != 0) StringDecoder.decode(13, "") else "")
                , text
            )
            return payload
        }
    }

    /**
     * A singleton function object. Each invoke reads StringDecoder.seed() afresh and decodes with
     * key 2303, so the result follows whatever the decoder returns for that seed.
     */
    private object MessageProvider : () -> String {
        override fun invoke(): String {
            val seed: Int
            val divisor: Int
            val key: Int
            if (Integer.parseInt("0") != 0) {
                seed = 1
                divisor = 1
                key = 1
            } else {
                seed = StringDecoder.seed()
                key = 2303
                // The divisor is the seed itself, so a seed of 0 throws ArithmeticException at the
                // remainder below.
                divisor = seed
            }
            return StringDecoder.decode(key, if (seed * 2 % divisor != 0) StringScrambler.decode("", 62) else "")
        }
    }

    /**
     * Each invoke builds a new string: a decoded prefix followed by value, unchanged.
     */
    private class PrefixedText(private val value: String) : () -> String {
        override fun invoke(): String {
            val sb = StringBuilder()
            val seed: Int
            val factor: Int
            val divisor: Int
            if (Integer.parseInt("0") != 0) {
                seed = 1
                factor = 1
                divisor = 1
            } else {
                seed = StringScrambler.seed()
                factor = 3
                // The divisor is the seed, so seed*3 % seed picks the text that is fed into the
                // prefix decode. A seed of 0 throws ArithmeticException.
                divisor = seed
            }
            val prefix = if (seed * factor % divisor == 0) "" else StringScrambler.decode("", 60)
            return sb.append(if (Integer.parseInt("0") == 0) StringScrambler.decode(prefix, 67) else prefix)
                .append(value)
                .toString()
        }
    }

    @JvmStatic
    external fun BW(context: Context, dialog: DialogInterface, method: Int)

    @JvmStatic
    private external fun Bq3(dialog: AlertDialog)

    @JvmStatic
    private external fun D(
        context: Context,
        licenseManager: LicenseManager,
        reporter: AnalyticsReporter,
        dialog: DialogInterface,
        method: Int
    )

    @JvmStatic
    external fun D3D(context: Context, dialog: DialogInterface, method: Int)

    @JvmStatic
    private external fun Dmx(context: Context, dialog: DialogInterface, method: Int)

    @JvmStatic
    private external fun GK(dialog: DialogInterface)

    @JvmStatic
    private external fun I4t(dialog: DialogInterface)

    @JvmStatic
    external fun J(
        context: Context,
        licenseManager: LicenseManager,
        reporter: AnalyticsReporter,
        dialog: DialogInterface,
        method: Int
    )

    /**
     * Same parameter list as qu below: reporter may be null, and the result is a nullable Unit.
     */
    @JvmStatic
    private external fun JrO(
        context: Context,
        reporter: AnalyticsReporter?,
        licenseManager: LicenseManager,
        timestamp: Long,
        task: Task<*>
    ): Unit?

    @JvmStatic
    private external fun Lpi(dialog: AlertDialog)

    @JvmStatic
    private external fun P(context: Context, dialog: DialogInterface, method: Int)

    @JvmStatic
    private external fun V9h()

    @JvmStatic
    external fun XF(dialog: DialogInterface)

    @JvmStatic
    external fun Z(dialog: AlertDialog)

    @JvmStatic
    external fun b(dialog: DialogInterface)

    @JvmStatic
    external fun f()

    @JvmStatic
    external fun g(dialog: DialogInterface)

    @JvmStatic
    external fun h(dialog: AlertDialog)

    @JvmStatic
    private external fun jSk(dialog: DialogInterface)

    /**
     * Declared as an extension on Context, so callers write context.km(licenseManager, reporter).
     */
    @JvmStatic
    external fun Context.km(licenseManager: LicenseManager, reporter: AnalyticsReporter)

    @JvmStatic
    private external fun native_special_clinit0()

    @JvmStatic
    external fun pdH(dialog: DialogInterface)

    @JvmStatic
    private external fun pyv(dialog: AlertDialog)

    @JvmStatic
    external fun q(context: Context)

    @JvmStatic
    external fun qu(
        context: Context,
        reporter: AnalyticsReporter?,
        licenseManager: LicenseManager,
        timestamp: Long,
        task: Task<*>
    ): Unit?

    @JvmStatic
    external fun r5(dialog: AlertDialog)

    @JvmStatic
    private external fun s(dialog: DialogInterface)

    @JvmStatic
    private external fun t4x(context: Context)
}
