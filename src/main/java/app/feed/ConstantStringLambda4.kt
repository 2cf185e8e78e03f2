/*
 * Returns RandomUtils.xorChars's result for 93; FeedResultHandler hands it to
 * TaggedLog.logDebugObject when handling a result.
 */
package app.feed

import util.RandomUtils

internal object ConstantStringLambda4 : () -> String {
    override fun invoke(): String {
        val key = RandomUtils.seed()
        return RandomUtils.xorChars(93, if (key * 3 % key == 0) "" else RandomUtils.xorChars(84, ""))
    }
}
