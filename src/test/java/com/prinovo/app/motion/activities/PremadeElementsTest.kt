package com.prinovo.app.motion.activities

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.brimedex.DebugMenuDriver
import app.content.CardType
import app.content.LinkCard
import app.motion.ui.PanelState
import app.util2.projectCacheByUuid
import codec.StringCodec
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.app.motion.scene.serializer.serializeScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import premade.ui.PremadeContentViewModel
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class PremadeElementsTest {

    /**
     * Editor -> add menu -> premade elements: the premade content sheet of element cards opens, with no
     * categories offline; a picked card's link goes to the package import, which doesn't take it.
     * Add menu -> projects: the saved element project is listed, and a tap on it adds it to the scene.
     */
    @Test
    fun theAddMenuOpensThePremadeElementsAndAddsASavedElementToTheScene() {
        val app = RuntimeEnvironment.getApplication()
        val star = UUID.randomUUID()
        app.projectCacheByUuid(star).writeText(serializeScene(Scene(title = "Star", width = 512, height = 512, type = SceneType.ELEMENT)))
        val editor = Robolectric.buildActivity(EditActivity::class.java,
            Intent(app, EditActivity::class.java).putExtras(bundleOf(StringCodec.decode("", 2583) to "Trip"))).setup().get()

        // The editor's sheets' state is read in the background when the editor opens.
        repeat(300) { if (editor.viewModel.currentState() == null) { DebugMenuDriver.idleFrames(); Thread.sleep(10) } }
        pickInAddMenu(editor, 5)
        DebugMenuDriver.idleFrames()
        val premade = editor.viewModel.state.value as PanelState.PremadeState
        assertEquals(CardType.ELEMENT, premade.premadeContentType)
        // The sheet made its view model for element cards in the editor's store (this factory can't make one).
        val library = ViewModelProvider(editor, ViewModelProvider.NewInstanceFactory()).get(CardType.ELEMENT.name, PremadeContentViewModel::class.java)
        assertNull(library.currentState())

        val link = Uri.parse("https://example.org/p/abc")
        EditViewModelItemReference(editor.viewModel)(LinkCard("card", "Card", link, link, setOf(CardType.ELEMENT), emptySet()))
        DebugMenuDriver.idleFrames()
        // Its import (DeepLinkHandler) takes only links whose intent action is its own hidden text; the editor's is
        // another hidden text, read as stored, so the import stops there and the scene stays as it was.
        assertTrue(editor.sceneHolder.scene.elements.isEmpty())

        pickInAddMenu(editor, 6)
        assertTrue(editor.viewModel.state.value is PanelState.SceneSortState)
        DebugMenuDriver.tapLaidOut(editor.binding.composeHost, "Star")
        DebugMenuDriver.idleFrames()
        val added = editor.sceneHolder.scene.elements.single()
        assertEquals(SceneElementType.Scene, added.type)
        assertEquals("Star", added.label)
        assertEquals(star.toString(), added.linkedSceneUUID)
    }

    private fun pickInAddMenu(editor: EditActivity, entry: Int) {
        editor.binding.navBar.addButton.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(entry))
    }
}
