/*
 * Produces a nullable string: a decoded fragment, the prefix, a second decoded fragment and the
 * error, with selector values from StringTable.seed(). If the caught exception type is thrown
 * while the string is built, null is returned instead of any partial text.
 */
package app.projectupload

import com.prinovo.app.motion.activities.projectlist.ActionShareProjectKtHandleShareLinkInternal2InvokeInlinedGetWrappedHttpsCallableDefault13ArrayOutOfBoundsException
import text.StringTable
import util.StringDecoder

// Builds a message from decoded fragments, the prefix and the error.
internal class ThrowableMessage(private val prefix: String, private val error: Throwable) : () -> String? {
    override fun invoke(): String? = try {
        val builder = StringBuilder()
        val skip = Integer.parseInt("0")
        var seedCopy = 1
        val seed: Int
        val divisor: Int
        val factor: Int
        if (skip != 0) {
            seed = 1
            divisor = 1
            factor = 1
        } else {
            seed = StringTable.seed()
            divisor = seed
            factor = 5
        }
        // Divisor equals seed, so seed * 5 % divisor is 0 for a nonzero seed without overflow,
        // which selects the empty string. A zero seed throws ArithmeticException.
        var text = if (seed * factor % divisor == 0) "" else StringDecoder.decode(101, "")
        val step: Int
        var number: String
        if (Integer.parseInt("0") != 0) {
            step = 4
            number = ""
        } else {
            text = StringTable.decode(text, 54)
            number = ""
            step = 11
        }
        if (step != 0) {
            builder.append(text)
            text = prefix
            number = ""
        }
        if (Integer.parseInt(number) == 0) {
            builder.append(text)
            seedCopy = StringTable.seed()
        }
        val fallback = if (seedCopy * 5 % seedCopy == 0) "" else StringTable.decode("", 105)
        // Appending a Throwable adds its toString(), normally the class name followed by the
        // message when one is set.
        builder.append(if (Integer.parseInt("0") == 0) StringTable.decode(fallback, 315) else fallback)
            .append(error)
            .toString()
    } catch (e: ActionShareProjectKtHandleShareLinkInternal2InvokeInlinedGetWrappedHttpsCallableDefault13ArrayOutOfBoundsException) {
        null
    }
}
