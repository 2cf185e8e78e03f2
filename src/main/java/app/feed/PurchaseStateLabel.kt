/*
 * Builds a log text joining a decoded prefix with the account state's string form, evaluated only
 * when invoked.
 */
package app.feed

import com.prinovo.account.AccountState
import text.StringTable
import util.StringDecoder

internal class PurchaseStateLabel(val purchaseState: AccountState) : () -> String {
    override fun invoke() = StringBuilder().append(StringDecoder.xorChars(62, StringDecoder.randomInt().let { if ((it * 5) % it != 0) StringTable.decode("", 114) else "" })).append(purchaseState).toString()
}
