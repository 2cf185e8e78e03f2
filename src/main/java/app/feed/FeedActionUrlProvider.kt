package app.feed

import android.net.Uri
import com.prinovo.app.motion.feed.FeedAction
import text.StringTable
import util.StringDecoder

/**
 * Returns the action's target with the looked-up parameter appended as a query parameter,
 * or the plain target when the parameter is absent.
 */
internal class FeedActionUrlProvider(val params: Map<String, String>, private val action: FeedAction) : () -> String {
    override fun invoke() = params[StringDecoder.xorChars(70, StringDecoder.randomInt().let { if ((it * 3) % it != 0) StringTable.decode("", 4) else "" })]?.let {
        action.target.let { (Uri.parse(it))}.let { parse ->
            parse.buildUpon().appendQueryParameter(StringDecoder.xorChars(163, StringDecoder.randomInt().let { if ((it * 5) % it == 0) "" else StringDecoder.xorChars(79, "") }), it).build()
        }
    }?.toString() ?: action.target
}
