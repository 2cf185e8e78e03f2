package com.prinovo.app.motion.activities.main

import android.net.Uri
import android.os.Looper
import app.brimedex.DebugMenuDriver
import app.content.CardType
import app.content.LinkCard
import app.headers.OracleResponseDataStore
import com.dormevan.oracle.models.OracleResponse
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import premade.ui.PremadeContentViewModel
import util.StringDecoder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PremadeContentSheetTest {

    /**
     * Home -> templates tab (the server's settings turn the content library on) -> its premade content entry:
     * the premade content sheet opens with its own view model, whose categories can't be had offline, so it
     * lists none; a card picked on it is imported through the deep-link handler, which offline says the link
     * needs a connection.
     */
    @Test
    fun theTemplatesTabOpensThePremadeContentSheetAndAPickedCardIsImported() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        val component = app.generatedComponent() as AppComponents.SingletonC
        val body = JSONObject().put(StringDecoder.h("", 2623), JSONObject().put("mdt_content_library_enabled", true))
        val response = OracleResponse(rawBody = body.toString())
        OracleResponseDataStore.create(app, component.analyticsLogger()).saveResponse(response)
        component.settingsUseCase().handleResponse(response)

        val home = DebugMenuDriver.home()
        home.selectTab(MainActivity.TAB_TEMPLATES)
        DebugMenuDriver.tapLaidOut(home.binding.frameNine, home.getString(com.prinovo.app.motion.R.string.premade_content_composables_string))
        DebugMenuDriver.idleFrames()
        assertEquals(ProjectListState.Hidden, home.bottomSheetViewModel.currentState())
        // The sheet made its view model in the home's store (this factory can't make one).
        val library = androidx.lifecycle.ViewModelProvider(home, androidx.lifecycle.ViewModelProvider.NewInstanceFactory())
            .get(PremadeContentViewModel::class.java)
        assertNull(library.currentState())

        // The sheet's card pick (BottomSheetForwarder): its link is imported.
        val link = Uri.parse("https://example.org/p/abc")
        BottomSheetForwarder(home.bottomSheetViewModel)(LinkCard("card", "Card", link, link, setOf(CardType.ELEMENT), emptySet()))
        DebugMenuDriver.idleFrames()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(home.getString(com.prinovo.app.motion.R.string.sharing_link_disabled_without_network),
            dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }
}
