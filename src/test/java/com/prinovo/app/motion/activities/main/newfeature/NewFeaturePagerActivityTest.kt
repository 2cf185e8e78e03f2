package com.prinovo.app.motion.activities.main.newfeature

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import com.prinovo.app.motion.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The new-feature pager, opened as the home feed's new-feature action opens it. */
@RunWith(RobolectricTestRunner::class)
class NewFeaturePagerActivityTest {

    private val app = RuntimeEnvironment.getApplication() as MotionApplication
    private val pages = ArrayList(FeatureKind.SECOND.getItems(app, (app.generatedComponent() as AppComponents.SingletonC).settingsUseCase()))

    /** Opens the pager on the second set; the feed puts the pages under the extra's key, a hidden text that reads as "". */
    private fun openPager() = Robolectric.buildActivity(NewFeaturePagerActivity::class.java,
        Intent(app, NewFeaturePagerActivity::class.java).putParcelableArrayListExtra("", pages)).setup()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun theSecondSetShowsItsPagesWithoutTheCreatorPageOfflineAndBackCloses() {
        val activity = openPager().get()

        // No server settings offline: the creator programme's page is left out, the last page follows.
        val pager = activity.findViewById<ViewPager2>(R.id.pager)!!
        assertEquals(4, pager.adapter!!.itemCount)
        assertEquals(app.getString(R.string.feature_item_sec5_title), pages.last().title)
        val firstPage = activity.supportFragmentManager.fragments.filterIsInstance<FeatureVideoFragment>().first()
        assertEquals(app.getString(R.string.feature_item_sec1_title),
            firstPage.requireView().findViewById<TextView>(R.id.titleView)!!.text.toString())

        activity.findViewById<android.view.View>(R.id.back_button_5)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRotatedPagerShowsItsFirstPageAgain() {
        // The framework makes the pages again after a rotation, without the adapter.
        val activity = openPager().recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        val firstPage = activity.supportFragmentManager.fragments.filterIsInstance<FeatureVideoFragment>().first()
        assertEquals(app.getString(R.string.feature_item_sec1_title),
            firstPage.requireView().findViewById<TextView>(R.id.titleView)!!.text.toString())
    }
}
