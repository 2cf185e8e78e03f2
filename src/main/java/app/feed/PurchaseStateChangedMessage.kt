/*
 * Supplies the text logged when a purchase state change arrives, decoded on each call.
 */
package app.feed

import text.StringTable
import util.StringDecoder

internal object PurchaseStateChangedMessage : () -> String {
    override fun invoke() = StringTable.decode(
        if (StringTable.nextInt().let { (it * 5) % it } != 0) StringDecoder.xorChars(86, "") else "",
        5
    )
}
