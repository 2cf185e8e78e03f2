package app.feed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.brimedex.DebugMenuDriver
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.main.MainActivity
import com.prinovo.app.motion.activities.main.newfeature.NewFeaturePagerActivity
import com.prinovo.app.motion.feed.Feed
import com.prinovo.app.motion.feed.FeedAction
import com.prinovo.app.motion.feed.FeedActionType
import com.prinovo.app.motion.feed.FeedCard
import com.prinovo.app.motion.feed.FeedCardButton
import com.prinovo.app.motion.feed.FeedContentResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home feed: the tabs row's HOME entry shows it; offline it shows its own empty state. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    /** Starts the app offline (the policy accepted), taps HOME in the tabs row and waits for the feed's answer. */
    private fun openFeed(): Pair<MainActivity, HomeFeedFragment> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val home = DebugMenuDriver.home()
        DebugMenuDriver.tap(home, home.getString(R.string.main_tab_home))
        shadowOf(Looper.getMainLooper()).idle() // the tab shows once the experiences' hook is asked
        val feed = home.supportFragmentManager.findFragmentById(home.binding.frameSeven.id) as HomeFeedFragment
        val end = System.currentTimeMillis() + 5000
        while (feed.loadStarted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return home to feed
    }

    @Test
    fun homeShowsTheFeedWhichOfflineShowsTheNoConnectionState() {
        val (home, feed) = openFeed()
        assertEquals(View.VISIBLE, home.binding.frameSeven.visibility)
        assertEquals(View.GONE, home.binding.frameEight.visibility)
        val binding = feed.binding!!
        assertEquals(View.VISIBLE, binding.emptyText.visibility)
        assertEquals(home.getString(R.string.mtfeed_error_no_connection), binding.emptyText.text.toString())
        assertEquals(View.VISIBLE, binding.iconView.visibility)
        assertEquals(View.INVISIBLE, binding.itemList.visibility)
        assertFalse(binding.swipeRefresh.isRefreshing)
    }

    /** The feed function's answer (it can't be reached here): one card with [button]; returns the card's primary button. */
    private fun showCard(home: MainActivity, feed: HomeFeedFragment, button: FeedCardButton): Button {
        val card = FeedCard("c1", "", 0L, null, null, null, null, null, listOf(button))
        FeedResultHandler(feed, home)(Result.success(FeedContentResponse("ok", 0L, Feed(listOf(card), emptyList()))))
        shadowOf(Looper.getMainLooper()).idle()

        val list = feed.binding!!.itemList
        assertEquals(View.VISIBLE, list.visibility)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val cardView = (list as RecyclerView).getChildAt(0)!!
        return cardView.findViewById<Button>(R.id.primary_button_3)!!
    }

    @Test
    fun aCardsNewFeatureActionOpensTheNewFeaturePager() {
        val (home, feed) = openFeed()
        // A card whose button opens the second page set.
        // The prefix that marks a resource label is a hidden text read as "", so each label names a resource.
        val primary = showCard(home, feed, FeedCardButton("string/button_label_support", null, FeedAction("b1", FeedActionType.newFeaturePopup, "second")))
        assertEquals(home.getString(R.string.button_label_support), primary.text.toString())
        primary.performClick()

        val started = shadowOf(home).nextStartedActivity
        assertEquals(NewFeaturePagerActivity::class.java.name, started.component!!.className)
        val pager = Robolectric.buildActivity(NewFeaturePagerActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Offline the creator programme's page is left out: four pages.
        assertEquals(4, pager.findViewById<ViewPager2>(R.id.pager)!!.adapter!!.itemCount)
    }

    @Test
    fun aCardsEmailActionWritesToTheAddressWithTheSubject() {
        val (home, feed) = openFeed()
        // The target holds the address and the subject, separated by a semicolon.
        showCard(home, feed, FeedCardButton("string/button_label_support", null, FeedAction("b2", FeedActionType.Email, "help@example.com;Feedback"))).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val mail = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("help@example.com", mail.data!!.schemeSpecificPart)
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun aCardButtonWhoseLabelNamesNoResourceOfThisVersionShowsBlank() {
        val (home, feed) = openFeed()
        val primary = showCard(home, feed, FeedCardButton("string/button_label_of_a_later_version", null, FeedAction("b3", FeedActionType.newFeaturePopup, "second")))
        assertEquals(View.VISIBLE, primary.visibility)
        assertEquals("", primary.text.toString())
    }
}
