/*
 * Builds the same prefix, detail, suffix shape as StringBuildLambda, but with other decode
 * parameters and a nullable result.
 */
package app.feed

import com.prinovo.app.motion.activities.main.maintabs.`MainTabHomeFeedFragment$refreshFeed$$inlined$getWrappedHttpsCallable$1$NullPointerException`
import text.StringTable
import util.RandomUtils

class StringBuildSafeLambda(
    private val detail: String
) : () -> String? {
    override fun invoke(): String? = try {
        val key = StringTable.seed()
        val prefix = StringTable.decode(if (key * 4 % key != 0) RandomUtils.xorChars(24, "") else "", 95)
        val suffixKey = StringTable.seed()
        StringBuilder().append(prefix).append(detail)
            .append(StringTable.decode(if (suffixKey * 4 % suffixKey == 0) "" else StringTable.decode("", 23), 2))
            .toString()
    } catch (e: `MainTabHomeFeedFragment$refreshFeed$$inlined$getWrappedHttpsCallable$1$NullPointerException`) {
        // If building throws the caught exception type, null is returned instead of a string, so
        // callers must accept null.
        null
    }
}
