/*
 * Uploads feedback through the fragment's network client: when a feedback sender exists, it
 * gathers the non-blank items, a title ending in the support button label and the trimmed body
 * text, then passes them with the fragment's context. Exceptions of the caught type end the action
 * silently.
 */
package app.feed

import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.main.maintabs.`MainTabHomeFeedFragment$handleCtaClick$3$NullPointerException`
import kotlinx.coroutines.CoroutineScope
import text.StringTable

internal class CtaClickAction(
    private val fragment: HomeFeedFragment,
    private val itemsText: String,
    private val bodyText: String
) {

    suspend fun CoroutineScope.runSuspend() {
        try {
            val sender = fragment.networkClient.feedbackSender
            if (sender != null) {
                // requireContext throws when the fragment is detached.
                val context = fragment.requireContext()
                val items = itemsText.split("").map { it.trim() }.filter { it.isNotBlank() }.toList()
                val key = StringTable.seed()
                val title = StringTable.decode(if (key * 3 % key != 0) StringTable.decode("", 61) else "", -24) +
                    fragment.getString(R.string.button_label_support)
                sender.upload(context, items, title = title, message = bodyText.trim())
            }
        } catch (e: `MainTabHomeFeedFragment$handleCtaClick$3$NullPointerException`) {
        }
    }
}
