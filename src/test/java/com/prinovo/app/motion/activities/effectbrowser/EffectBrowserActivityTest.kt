/*
 * Drives the effect browser end to end under Robolectric. It opens the browser from the editor's
 * effects list, browses or searches for an effect, and picks it from its details page, which
 * finishes the browser with RESULT_OK. The editor test then passes that result back to
 * EditActivity and checks that the selected layer gains the effect. The effects registered at the
 * start of each test set the expected row counts. Rows are found by laying each RecyclerView out
 * at 1080 by 1920 and reusing the holder it made, or by binding a fresh one. Browser views are
 * looked up by resource name through getIdentifier.
 */
package com.prinovo.app.motion.activities.effectbrowser

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.editor.params.EffectListAdapter
import app.editor.params.EffectsEditor
import app.ui.binding.EffectDetailFragBinding
import app.ui.binding.EffectSearchResultBinding
import com.prinovo.app.motion.MotionApplication
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.visualeffect.VisualEffect
import com.prinovo.app.motion.scene.visualeffect.registerVisualEffect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EffectBrowserActivityTest {

    /**
     * Gives the list an exact size so that it creates holders for the rows that fit in 1080 by
     * 1920 pixels; rowAt reads those holders.
     */
    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** The row at [position], bound as the list binds it. */
    private fun RecyclerView.rowAt(position: Int): View = findViewHolderForAdapterPosition(position)?.itemView
        ?: adapter!!.createViewHolder(this, adapter!!.getItemViewType(position)).also { adapter!!.bindViewHolder(it, position) }.itemView

    /**
     * Runs the tasks queued on the main looper, so work posted by a click has happened before the
     * next lookup or check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun effectPickedInTheBrowserIsAddedToTheSelectedLayer() {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        // With glow and blur registered, the category checked below lists 2 effects.
        registerVisualEffect(VisualEffect("glow", "Glow"))
        registerVisualEffect(VisualEffect("blur", "Blur"))
        val editor = Robolectric.buildActivity(EditActivity::class.java, Intent(app, EditActivity::class.java)).setup().get()
        val layer = SceneElement(SceneElementType.Shape, 0, 1000, id = 7L)
        val holder = editor.sceneHolder
        // The layer with id 7 becomes the only selected element, so the effect picked later must
        // land on it.
        holder.setScene(holder.scene.copy(elements = listOf(layer)), SceneSelection(selectedElements = setOf(7L)))
        // The property grid's tertiary button adds the EffectsEditor fragment;
        // executePendingTransactions commits it at once so that fragments.single() finds it.
        editor.binding.propertyGrid.tertiaryButton.performClick()
        editor.supportFragmentManager.executePendingTransactions()
        val effects = editor.supportFragmentManager.fragments.single() as EffectsEditor

        // The effects list's add row opens the effect browser.
        val list = effects.requireView() as RecyclerView
        list.layOut()
        list.rowAt(0).performClick()
        // The browser is started for a result, so the record also keeps the request intent, which
        // receiveResult needs later.
        val request = shadowOf(editor).nextStartedActivityForResult
        assertEquals(EffectBrowserActivity::class.java.name, request.intent.component!!.className)

        // The browser lists the categories that hold an effect; a category lists its effects by name.
        val browser = Robolectric.buildActivity(EffectBrowserActivity::class.java, request.intent).setup().get()
        idle()
        val categories = browser.findViewById<RecyclerView>(app.resources.getIdentifier("first_list", "id", app.packageName))!!
        categories.layOut()
        assertTrue(categories.adapter!!.itemCount > 0)
        // A click on the first category replaces the page with that category's EffectListFragment.
        categories.rowAt(0).performClick()
        idle()
        val page = browser.supportFragmentManager.fragments.single() as EffectListFragment
        val effectList = page.requireView().findViewById<RecyclerView>(app.resources.getIdentifier("list_6", "id", app.packageName))!!
        effectList.layOut()
        assertEquals(2, effectList.adapter!!.itemCount)

        // "Glow" (second by name) opens its details; their add row hands it back and closes the browser.
        effectList.rowAt(1).performClick()
        idle()
        val details = browser.supportFragmentManager.fragments.single() as EffectDetailFragment
        val binding = EffectDetailFragBinding.bind(details.requireView())!!
        assertEquals("Glow", binding.titleText.text.toString())
        binding.recyclerView.layOut()
        // The add row's click target is its separatorView child.
        binding.recyclerView.rowAt(0)
            .findViewById<View>(app.resources.getIdentifier("separatorView", "id", app.packageName))!!.performClick()
        // Finishing can take more than one looper pass, so the looper runs repeatedly until the
        // browser finishes or 5000 ms pass; the assertion below reports a timeout.
        val deadline = System.currentTimeMillis() + 5000
        while (!browser.isFinishing && System.currentTimeMillis() < deadline) idle()
        assertTrue(browser.isFinishing)
        val result = shadowOf(browser)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Picking also records the effect as recently used, and the list then holds glow alone.
        assertEquals(listOf("glow"), PersistSettings.recentlyUsedEffects.data)

        // The editor adds the picked effect to the selected layer, and its effects list shows it.
        shadowOf(editor).receiveResult(request.intent, result.resultCode, result.resultIntent)
        idle()
        val added = holder.scene.elements.single()
        // visualEffectOrder holds keys into visualEffects; mapping them to ids checks both that
        // there is a single entry and what it is.
        assertEquals(listOf("glow"), added.visualEffectOrder.map { added.visualEffects.getValue(it).id })
        // The list is laid out again so that its first row is bound to the newly added effect.
        list.layOut()
        val row = list.findViewHolderForAdapterPosition(0) as EffectListAdapter.EffectViewHolder
        assertEquals("Glow", row.binding.title.text.toString())
    }

    @Test
    fun searchingGlowListsItAndItsPickIsHandedBack() {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        registerVisualEffect(VisualEffect("glow", "Glow"))
        registerVisualEffect(VisualEffect("blur", "Blur"))
        val browser = Robolectric.buildActivity(EffectBrowserActivity::class.java, Intent(app, EffectBrowserActivity::class.java)).setup().get()
        idle()

        // The browser's search button opens the search page; the typed text is searched once typing pauses.
        browser.findViewById<View>(app.resources.getIdentifier("third_button_2", "id", app.packageName))!!.performClick()
        browser.supportFragmentManager.executePendingTransactions()
        val search = browser.supportFragmentManager.fragments.single() as EffectBrowserView
        val view = search.requireView()
        view.findViewById<android.widget.EditText>(app.resources.getIdentifier("search_input", "id", app.packageName))!!.setText("glow")
        // Moves the looper's clock 400 ms ahead, which covers the typing pause; "glow" matches
        // only one of the two registered effects.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        val results = view.findViewById<RecyclerView>(app.resources.getIdentifier("results_list", "id", app.packageName))!!
        results.layOut()
        assertEquals(1, results.adapter!!.itemCount)

        // The result opens Glow's details, whose add row hands it back.
        results.rowAt(0).performClick()
        idle()
        val details = browser.supportFragmentManager.fragments.single() as EffectDetailFragment
        val binding = EffectDetailFragBinding.bind(details.requireView())!!
        assertEquals("Glow", binding.titleText.text.toString())
        binding.recyclerView.layOut()
        binding.recyclerView.rowAt(0)
            .findViewById<View>(app.resources.getIdentifier("separatorView", "id", app.packageName))!!.performClick()
        val deadline = System.currentTimeMillis() + 5000
        while (!browser.isFinishing && System.currentTimeMillis() < deadline) idle()
        assertEquals(Activity.RESULT_OK, shadowOf(browser).resultCode)
        // pickedEffectId reads the chosen effect's id back out of the browser's result intent.
        assertEquals("glow", EffectBrowserActivity.pickedEffectId(shadowOf(browser).resultIntent))
    }

    @Test
    fun aResultRowReboundToAnEffectWithoutAThumbnailDropsTheLastOne() {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        registerVisualEffect(VisualEffect("glow", "Glow"))
        val browser = Robolectric.buildActivity(EffectBrowserActivity::class.java, Intent(app, EffectBrowserActivity::class.java)).setup().get()
        idle()
        browser.findViewById<View>(app.resources.getIdentifier("third_button_2", "id", app.packageName))!!.performClick()
        browser.supportFragmentManager.executePendingTransactions()
        val view = (browser.supportFragmentManager.fragments.single() as EffectBrowserView).requireView()
        view.findViewById<android.widget.EditText>(app.resources.getIdentifier("search_input", "id", app.packageName))!!.setText("glow")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        val results = view.findViewById<RecyclerView>(app.resources.getIdentifier("results_list", "id", app.packageName))!!
        // The search adapter is read only for its featureUnlockManager and iapManager, which the
        // adapter built below reuses.
        val found = results.adapter as EffectBrowserAdapter

        // Results whose first has a thumbnail and whose second has none: one row holder bound to the first, then recycled for the second.
        val adapter = EffectBrowserAdapter(listOf(VisualEffect("glow", "Glow", thumbnail = "glow.png"), VisualEffect("glow", "Glow 2")), "", found.featureUnlockManager, found.iapManager, null)
        // One holder is created and then bound twice, the way a recycled row is rebound.
        val row = adapter.createViewHolder(results, 0)
        val image = EffectSearchResultBinding.bind(row.itemView).image
        adapter.bindViewHolder(row, 0)
        // The image's controller is read as text; the thumbnail name must appear after the first
        // bind and be gone after the rebind to an effect without one.
        assertTrue(image.controller.toString().contains("glow.png"))
        adapter.bindViewHolder(row, 1)
        assertFalse(image.controller.toString().contains("glow.png"))
    }
}
