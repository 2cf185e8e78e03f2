/*
 * Exercises the effects list editor: how it lists a layer's visual effects and how its switch,
 * swipe, drag and per-effect settings rows write back into the scene holder. Each test registers
 * effect ids in a process-wide registry and gives one shape effect instances keyed by id, plus an
 * order list. It then gets an EffectsEditor, either added by hand or opened from the layer bar's
 * third button. The RecyclerView is measured and laid out by hand at 1080 by 1920 so that view
 * holders exist for findViewHolderForAdapterPosition. Every check reads the layer back from the
 * holder after the action.
 */
package app.editor.params

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.rewards.FeatureUnlocker2
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import com.prinovo.app.motion.scene.visualeffect.VisualEffect
import com.prinovo.app.motion.scene.userparam.ChoiceInfo
import com.prinovo.app.motion.scene.userparam.UserParameter
import app.ui.binding.EffectSelectorBinding
import app.ui.binding.EffectSettingSwitchBinding
import com.prinovo.app.motion.scene.visualeffect.registerVisualEffect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class EffectsListTest {

    /** Unlocks nothing: no rewarded unlock has been earned. */
    private val noUnlocks = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureUnlocker2::class.java)) { _, _, _ -> false } as FeatureUnlocker2

    @Test
    fun effectsShowInOrderAndToggleRemoveReachTheLayer() {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        // The registered ids match the effect ids named by the KeyableVisualEffectRef values
        // below; the titles are what the rows show.
        registerVisualEffect(VisualEffect("blur", "Blur"))
        registerVisualEffect(VisualEffect("glow", "Glow"))
        val activity = Robolectric.buildActivity(EditActivity::class.java, Intent(app, EditActivity::class.java)).setup().get()
        // The map's keys, 1 and 2, are the instance ids, and visualEffectOrder lists them in the
        // order the rows appear.
        val layer = SceneElement(SceneElementType.Shape, 0, 1000, id = 7L,
            visualEffects = mapOf(1L to KeyableVisualEffectRef("blur", 1L), 2L to KeyableVisualEffectRef("glow", 2L)),
            visualEffectOrder = listOf(1L, 2L))
        val holder = activity.sceneHolder
        holder.setScene(holder.scene.copy(elements = listOf(layer)), SceneSelection(selectedElements = setOf(7L)))

        // Built by hand rather than opened from the layer bar, so its manager fields are set
        // before it is attached.
        val editor = EffectsEditor()
        editor.featureUnlockManager = noUnlocks
        // The licence manager is taken from the application's generated singleton component.
        editor.iapManager = (app.generatedComponent() as AppComponents.SingletonC).licenseManager()
        // commitNow attaches the editor at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, editor).commitNow()
        val list = editor.requireView() as RecyclerView
        // Without measure and layout the RecyclerView binds no children and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // Two effect rows, in the layer's order, then the add row; unpaid, the effects show locked.
        assertEquals(3, list.adapter!!.itemCount)
        // Positions 0 and 1 are effect rows, bound in the layer's order, so row 0 is instance 1,
        // Blur.
        val first = list.findViewHolderForAdapterPosition(0) as EffectListAdapter.EffectViewHolder
        assertEquals("Blur", first.binding.title.text.toString())
        assertEquals(View.VISIBLE, first.binding.overlay.visibility)
        // The add row is told apart by its view type, which is its layout id.
        assertEquals(R.layout.item_add_user_param, list.adapter!!.getItemViewType(2))

        // The visibility switch hides the effect in the scene.
        first.binding.secondaryIcon.performClick()
        fun layerNow() = holder.scene.elements.single()
        // Row 0's switch acted on instance 1, the first id in the order.
        assertTrue(layerNow().visualEffects.getValue(1L).hidden)

        // Swiping the second row away drops it from the layer's order.
        editor.EffectReorderCallback().onSwiped(list.findViewHolderForAdapterPosition(1)!!, ItemTouchHelper.LEFT)
        // onSwiped is called directly rather than through a gesture. Removing instance 2 leaves
        // one effect row plus the add row, so the count goes from 3 to 2.
        assertEquals(listOf(1L), layerNow().visualEffectOrder)
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun dragInTheListOpenedFromTheLayerBarReordersTheLayersEffects() {
        // The registry is process-wide, so each test registers the ids it uses itself.
        registerVisualEffect(VisualEffect("blur", "Blur"))
        registerVisualEffect(VisualEffect("glow", "Glow"))
        val activity = Robolectric.buildActivity(EditActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EditActivity::class.java)).setup().get()
        val layer = SceneElement(SceneElementType.Shape, 0, 1000, id = 7L,
            visualEffects = mapOf(1L to KeyableVisualEffectRef("blur", 1L), 2L to KeyableVisualEffectRef("glow", 2L)),
            visualEffectOrder = listOf(1L, 2L))
        val holder = activity.sceneHolder
        holder.setScene(holder.scene.copy(elements = listOf(layer)), SceneSelection(selectedElements = setOf(7L)))
        // The layer bar's third button opens the effects list on the selected layer.
        activity.binding.propertyGrid.tertiaryButton.performClick()
        // Runs the transaction from the click so single() finds the editor.
        activity.supportFragmentManager.executePendingTransactions()
        val editor = activity.supportFragmentManager.fragments.single() as EffectsEditor
        val list = editor.requireView() as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // The first row dragged onto the second, then let go: the layer's order follows.
        val drag = editor.EffectReorderCallback()
        // onMove returns true when the move is taken; clearView is the drop, and the layer's order
        // is checked only after it.
        val first = list.findViewHolderForAdapterPosition(0)!!
        assertTrue(drag.onMove(list, first, list.findViewHolderForAdapterPosition(1)!!))
        drag.clearView(list, first)
        // Dragging row 0 onto row 1 swaps the two ids: 1, 2 becomes 2, 1.
        assertEquals(listOf(2L, 1L), holder.scene.elements.single().visualEffectOrder)

        // Row 0 now shows Glow: its visibility switch hides Glow, not Blur.
        (list.findViewHolderForAdapterPosition(0) as EffectListAdapter.EffectViewHolder).binding.secondaryIcon.performClick()
        // Instance 1, Blur, stays visible and instance 2, Glow, is hidden, so row 0's holder was
        // rebound to the instance now first in the order.
        assertEquals(listOf(false, true), listOf(1L, 2L).map { holder.scene.elements.single().visualEffects.getValue(it).hidden })
    }

    /**
     * Checks the settings opened from an effect's row: one row per parameter, with values that
     * land on the effect instance.
     */
    @Test
    fun anEffectRowOpensItsParameterRowsWhichSetTheLayersValues() {
        // Blur with settings (the registry is process-wide: another id would be listed in later tests).
        registerVisualEffect(VisualEffect("blur", "Blur", parameters = listOf(
            UserParameter.Switch("mono", "Mono"),
            UserParameter.Selector("mode", "Mode", choices = listOf(ChoiceInfo(0, "Soft"), ChoiceInfo(1, "Hard"))))))
        val activity = Robolectric.buildActivity(EditActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EditActivity::class.java)).setup().get()
        val layer = SceneElement(SceneElementType.Shape, 0, 1000, id = 7L,
            visualEffects = mapOf(3L to KeyableVisualEffectRef("blur", 3L)), visualEffectOrder = listOf(3L))
        val holder = activity.sceneHolder
        holder.setScene(holder.scene.copy(elements = listOf(layer)), SceneSelection(selectedElements = setOf(7L)))
        activity.binding.propertyGrid.tertiaryButton.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        // Opened from the layer bar, so the editor is the only fragment at this point.
        val list = (activity.supportFragmentManager.fragments.single() as EffectsEditor).requireView() as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // A click on the effect's row opens its settings: one row per parameter of the effect.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        // The editor stays in the fragment list, so the settings fragment is taken as the last one
        // added.
        val settings = activity.supportFragmentManager.fragments.last() as EffectSettingsFragment
        val rows = settings.requireView() as RecyclerView
        // Runs posted main-thread work before the rows are measured, so the adapter holds its rows
        // when they are laid out.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        // Blur has two parameters, the switch mono and the selector mode, so there are two rows.
        assertEquals(2, rows.adapter!!.itemCount)

        // The switch and a choice set the effect instance's values on the layer.
        val switchRow = (rows.findViewHolderForAdapterPosition(0) as EffectSettingsFragment.ParamAdapter.ParamViewHolder).binding as EffectSettingSwitchBinding
        switchRow.toggle.performClick()
        fun effectNow() = holder.scene.elements.single().visualEffects.getValue(3L)
        // The switch's value is keyable, so it is read at time 0f; one click turns it from off to
        // true.
        assertEquals(true, effectNow().parameters.getValue("mono").valueAtTime(0f).boolValue)
        // After scrolling, the list is measured and laid out again so that row 1 is bound before
        // its holder is fetched.
        rows.scrollToPosition(1)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        val modeRow = (rows.findViewHolderForAdapterPosition(1) as EffectSettingsFragment.ParamAdapter.ParamViewHolder).binding as EffectSelectorBinding
        // buttonB picks the second choice, ChoiceInfo(1, "Hard"), so the stored int value is 1.
        modeRow.buttonB.performClick()
        assertEquals(1, effectNow().parameters.getValue("mode").valueAtTime(0f).intValue)
        // After the edits the instance is marked as locally applied.
        assertTrue(effectNow().locallyApplied)
    }
}
