/*
 * Applies a feed-load result to the fragment: it logs the result, clears loadStarted and both
 * loading indicators, then shows either an empty-state message or the returned cards. It writes
 * the fragment's feedVisible, feedCards and view state, so it must run where view updates are
 * allowed.
 */
package app.feed

import android.content.Context
import android.view.View
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.main.maintabs.`MainTabHomeFeedFragment$refreshFeed$2$ParseException`
import com.prinovo.app.motion.feed.FeedContentResponse
import app.logging2.ContextUtils
import app.logging2.TaggedLog
import text.StringTable
import util.RandomUtils

internal class FeedResultHandler(
    private val fragment: HomeFeedFragment,
    private val context: Context
) : (Result<FeedContentResponse?>) -> Unit {
    override fun invoke(o: Result<FeedContentResponse?>) {
        try {
            handleResult(o)
        } catch (e: `MainTabHomeFeedFragment$refreshFeed$2$ParseException`) {
        }
    }

    private fun handleResult(o: Result<FeedContentResponse?>) {
        TaggedLog.logDebugObject(fragment, ResultMessageLambda(o))
        TaggedLog.logDebugObject(fragment, ConstantStringLambda4)
        fragment.loadStarted = false
        // With a null binding only loadStarted has been reset, and the method returns.
        val binding = fragment.binding ?: return
        binding.swipeRefresh.isRefreshing = false
        binding.progressBar.visibility = View.INVISIBLE
        // A success holding a null response or null feed lands in the empty branch like a failure,
        // with e null.
        val feed = o.getOrNull()?.feed
        val e = o.exceptionOrNull()
        if (feed == null) {
            binding.emptyText.visibility = View.VISIBLE
            binding.itemList.visibility = View.INVISIBLE
            // Offline wins: the no-connection text and icon replace any error message.
            if (!ContextUtils.hasNetworkConnection(context)) {
                binding.emptyText.text = fragment.getString(R.string.mtfeed_error_no_connection)
                binding.iconView.visibility = View.VISIBLE
            } else {
                fragment.accountManager.hasActiveLicense()
                if (true) {
                    val key = StringTable.seed()
                    // A failure shows its exception message; a null message, or a success without
                    // a feed, falls back to the decoded string.
                    binding.emptyText.text = e?.message
                        ?: StringTable.decode(if (key * 2 % key != 0) RandomUtils.xorChars(28, "") else "", 21)
                } else {
                    binding.emptyText.text = fragment.getString(2132020036)
                }
            }
            fragment.feedVisible = false
            binding.swipeRefresh.isEnabled = true
        } else {
            fragment.feedCards = feed.cards
            binding.itemList.visibility = View.VISIBLE
            fragment.feedVisible = true
            fragment.refreshAdapter()
        }
    }
}
