/*
 * Returns one fixed decoded string each time it is invoked.
 */
package app.path

import kotlin.jvm.functions.Function0
import util.StringDecoder

internal object DefaultTextProvider : Function0<String> {
    override fun invoke(): String {
        return StringDecoder.decode("", 4)
    }
}
