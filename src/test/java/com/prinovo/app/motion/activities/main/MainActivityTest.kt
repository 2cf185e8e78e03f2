package com.prinovo.app.motion.activities.main

import app.brimedex.DebugMenuDriver.composeRoot
import app.brimedex.DebugMenuDriver.fingerDown
import android.content.Intent
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.SettingsActivity
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.shadows.ShadowMediaCodecList
import android.os.Looper
import java.time.Duration
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppHolder
import com.prinovo.app.motion.MotionApplication
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.main.maintabs.MainTabTemplateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import com.prinovo.app.motion.persist.PersistSettings
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** Lets the last frames run (the tabs row animates), so that none stays scheduled into the next test. */
    @After
    fun runPendingFrames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun visibleTabs(activity: MainActivity) = with(activity.binding) {
        listOf(frameEight, frameNine, frameTen).map { it.visibility == View.VISIBLE }
    }

    /** Runs the drawer's slide: Robolectric draws no frames, so its scroll is driven here. */
    private fun settle(drawer: DrawerLayout) = repeat(60) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        drawer.computeScroll()
    }

    /** Starts the app the way the launcher does: resolves MAIN/LAUNCHER in the package, then starts that activity. */
    private fun launch() = run {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        assertSame(app, AppHolder.application)
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        assertEquals(MainActivity::class.java.name, launcher.name)
        Robolectric.buildActivity(MainActivity::class.java, intent.setClassName(app, launcher.name))
    }

    @Test
    fun launcherOpensTheHomeScreenOnTheProjectsTab() {
        val activity = launch().setup().get()
        // The Hilt base injected it through the activity component.
        assertTrue(activity.generatedComponent() is MainActivityCallback)
        assertEquals(listOf(true, false, false), visibleTabs(activity))

        activity.selectTab(MainActivity.TAB_TUTORIALS)
        assertEquals(listOf(false, false, true), visibleTabs(activity))
        assertTrue(activity.supportFragmentManager.findFragmentById(activity.binding.frameTen.id) is app.feed.TutorialFragment)
    }

    /** The node that reacts to a tap and shows [text]. */
    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) } ?: node.takeIf {
            SemanticsActions.OnClick in it.config && text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } +
                it.children.flatMap { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        }

    @Test
    fun tabsRowSwitchesTheShownTab() {
        val activity = launch().setup().get()
        val row = composeRoot(activity.binding.composeView)!!.semanticsOwner.unmergedRootSemanticsNode
        clickable(row, activity.getString(R.string.main_tab_tutorials))!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, false, true), visibleTabs(activity))
        clickable(row, activity.getString(R.string.main_tab_projects))!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false, false), visibleTabs(activity))
    }

    @Test
    fun toolbarButtonsOpenAndCloseTheSideMenu() {
        val activity = launch().setup().get()
        val binding = activity.binding
        binding.menuButton.performClick()
        settle(binding.drawerLayout)
        assertTrue(binding.drawerLayout.isDrawerOpen(binding.navigationView))
        binding.closeButton.performClick()
        settle(binding.drawerLayout)
        assertFalse(binding.drawerLayout.isDrawerOpen(binding.navigationView))
    }

    @Test
    fun sideMenuSettingsEntryOpensTheSettingsScreen() {
        val activity = launch().setup().get()
        val binding = activity.binding
        binding.menuButton.performClick()
        settle(binding.drawerLayout)
        assertTrue(binding.drawerLayout.isDrawerOpen(binding.navigationView))
        val settings = binding.navigationView.menu.findItem(R.id.drawer_item_settings)
        assertEquals(activity.getString(R.string.drawer_settings), settings.title.toString())
        assertTrue(binding.navigationView.menu.performIdentifierAction(R.id.drawer_item_settings, 0))
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun templatesTabShowsTheTemplatesFragmentWithItsViewModel() {
        val activity = launch().setup().get()
        activity.selectTab(MainActivity.TAB_TEMPLATES)
        shadowOf(Looper.getMainLooper()).idle()
        val templates = activity.supportFragmentManager.findFragmentById(activity.binding.frameNine.id) as MainTabTemplateFragment
        assertTrue(templates.requireView().isAttachedToWindow)
        // Hilt's factory makes its view model (it throws for a view model it doesn't provide).
        templates.viewModel
    }

    @Test
    fun selectedTabSurvivesRecreation() {
        val controller = launch().setup()
        controller.get().selectTab(MainActivity.TAB_TEMPLATES)
        controller.recreate()
        assertEquals(listOf(false, true, false), visibleTabs(controller.get()))
    }

    @Test
    fun fourFingersHeldOpenTheDebugMenu() {
        // The privacy-policy notice of a first start would cover the home screen's touch overlay.
        PersistSettings.agreedPrivacy = true
        PersistSettings.agreedPrivacyPolicyVersion = 4
        val activity = launch().setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // Three fingers held do nothing while the menu is locked.
        for (fingers in 1..3) activity.window.decorView.dispatchTouchEvent(fingerDown(fingers))
        looper.idleFor(Duration.ofSeconds(4))
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.window.decorView.dispatchTouchEvent(fingerDown(4))
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals("com.dormevan.brimedex.ui.BrimeDexActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The latest dialog's texts; the dialog is then closed. */
    private fun takeDialogTexts(): List<String> = ShadowDialog.getLatestDialog().let { dialog ->
        texts(dialog.window!!.decorView).also { dialog.dismiss() }
    }

    @Test
    fun newProjectButtonOpensTheCreateScreenWhichChecksItsInputAndOpensTheEditor() {
        // The device's video encoder, from which a first project's resolution is chosen.
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080)
        ShadowMediaCodecList.reset() // the start has read the codec list (the crash keys' device info): read it anew
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.encoder").setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(true)
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface))
                .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel())).build())
            .build())
        val activity = launch().setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        activity.binding.root.requireViewById<View>(R.id.new_project_button).performClick()
        looper.idle()
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<NewProjectFragment>().single().requireView()
        val title = screen.requireViewById<EditText>(R.id.name_input_2)
        val create = screen.requireViewById<View>(R.id.confirm_button_2)
        // No project yet: the default title is the bare scene name, and 16:9 at the highest offered
        // resolution is preset: 720, as the device check has not yet allowed more.
        assertEquals(activity.getString(R.string.project_scene), title.text.toString())
        // (the separator between width and height is a hidden text, shown empty)
        assertEquals("1280" + "720", screen.requireViewById<TextView>(R.id.text_d).text.toString())

        title.setText("  ")
        create.performClick()
        assertTrue(activity.getString(R.string.error_blank_name) in takeDialogTexts())

        // A custom size of 10 pixels wide is out of range.
        screen.requireViewById<View>(R.id.button5).performClick()
        val width = screen.requireViewById<EditText>(R.id.width_input)
        width.requestFocus()
        width.setText("10")
        title.setText("Trip")
        create.performClick()
        assertTrue(activity.getString(R.string.error_should_be_in_range) in takeDialogTexts())

        // Back to 16:9: the project is made and the editor opens on it.
        screen.requireViewById<View>(R.id.button7).performClick()
        create.performClick()
        looper.idle()
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(EditActivity::class.java.name, editor.component!!.className)
        assertTrue(activity.supportFragmentManager.fragments.none { it is NewProjectFragment })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    fun createScreensRatioButtonsNameTheirRatio() {
        PersistSettings.projectsCreated = 1 // not a first project: no resolution is chosen from the device's encoders
        val activity = launch().setup().get()
        activity.binding.root.requireViewById<View>(R.id.new_project_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<NewProjectFragment>().single().requireView()
        val ratio = screen.requireViewById<ImageButton>(R.id.button7).drawable // 16:9
        ratio.setBounds(0, 0, 300, 200)
        val canvas = Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888))
        ratio.draw(canvas)
        assertEquals("16:9", (shadowOf(canvas) as ShadowLegacyCanvas).getDrawnTextEvent(0).text)
    }
}
