/*
 * Reads one Settings.Secure value through the context's content resolver; the platform returns
 * null when that setting is absent.
 */
package ads.identity

import android.content.Context
import android.provider.Settings
import util.RandomUtils

class AndroidIdFetcher(private val context: Context) : () -> String? {
    override fun invoke(): String? {
        return Settings.Secure.getString(
            context.contentResolver,
            RandomUtils.decode(4, "")
        )
    }
}
