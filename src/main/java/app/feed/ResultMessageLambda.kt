/*
 * Lazily builds a debug message: a StringTable-decoded prefix followed by the Result's toString,
 * which shows either the value or the failure.
 */
package app.feed

import com.prinovo.app.motion.feed.FeedContentResponse
import text.StringTable

internal class ResultMessageLambda(
    private val result: Result<FeedContentResponse?>
) : () -> String {
    override fun invoke(): String {
        val key = StringTable.seed()
        val s = if (key * 2 % key == 0) "" else StringTable.decode("", 34)
        return StringTable.decode(s, 54) + result
    }
}
