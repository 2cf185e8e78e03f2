package app.rewards

import android.app.Activity
import android.os.Looper
import app.export2.AdEvent
import app.export2.EventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InterstitialAdControllerTest {

    /**
     * The ad is asked for right after the screen's preload went out, and every load ends in no fill: the caller hears
     * "not shown" after the 15 s wait, while load retries are still pending.
     */
    @Test
    fun failingLoadsAnswerTheCallerAfterTheFifteenSecondWait() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = InterstitialAdController(object : EventListener {
            override fun onEvent(event: AdEvent) {}
        })
        controller.showAd(activity)
        var shown: Boolean? = null
        CoroutineScope(Dispatchers.Main.immediate).launch { controller.loadAd("export") { shown = it } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertEquals(false, shown)
    }
}
