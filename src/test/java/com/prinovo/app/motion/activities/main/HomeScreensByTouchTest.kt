package com.prinovo.app.motion.activities.main

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.button.ButtonVariant
import app.feed.FeedResultHandler
import app.feed.HomeFeedFragment
import app.feed.TutorialFragment
import app.privacy.banner.SettingsFragment
import app.ui.Finger
import app.util2.projectCacheByUuid
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.AboutActivity
import com.prinovo.app.motion.activities.DevSettingsActivity
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.MyAccountActivity
import com.prinovo.app.motion.activities.SettingsActivity
import com.prinovo.app.motion.activities.main.newfeature.NewFeaturePagerActivity
import com.prinovo.app.motion.feed.Feed
import com.prinovo.app.motion.feed.FeedAction
import com.prinovo.app.motion.feed.FeedActionType
import com.prinovo.app.motion.feed.FeedCard
import com.prinovo.app.motion.feed.FeedCardButton
import com.prinovo.app.motion.feed.FeedContentResponse
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.serializer.serializeScene
import com.prinovo.priteza.ui.PritezaFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodecList
import java.util.UUID

/** The home screen and the screens it shows, each opened from the launcher and used by finger. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeScreensByTouchTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Lets the last frames run, so that none stays scheduled into the next test. */
    @After
    fun runPendingFrames() = Finger.idle(1000)

    /** Starts the app as the launcher does; [agreed]: the privacy policy was accepted on an earlier start. */
    private fun launch(agreed: Boolean = true): MainActivity {
        if (agreed) {
            PersistSettings.agreedPrivacy = true
            PersistSettings.agreedPrivacyPolicyVersion = 4
        }
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        val home = Robolectric.buildActivity(MainActivity::class.java, intent.setClassName(app, launcher.name)).setup().get()
        if (agreed) awaitProbe(home)
        return home
    }

    /** Waits (by the clock too: the probes run on their own threads) until [what] gives a value. */
    private fun <T> waitFor(what: () -> T?): T {
        repeat(500) {
            Finger.idle(16)
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun until(done: () -> Boolean) = waitFor { done().takeIf { it } }

    /** The start's device check shows its progress over the home screen until its probe ends. */
    private fun awaitProbe(home: MainActivity) =
        until { Finger.windows().none { it !== home.window.decorView && it.isShown } }

    private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    private inline fun <reified F> MainActivity.shown(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    @Test
    fun theAcceptedNoticeLeavesTheHomeWhoseTabsRowSwitchesTabsAndWhoseButtonsOpenTheNewProjectScreen() {
        val home = launch(agreed = false)
        val notice = waitFor { home.shown<PritezaFragment>()?.takeIf { it.view != null } }
        Finger.look(home, "privacy_notice")
        Finger.tapText(notice.requireView(), app.getString(R.string.ok))
        until { home.shown<PritezaFragment>() == null }
        assertTrue(PersistSettings.agreedPrivacy)
        awaitProbe(home)
        Finger.look(home, "home")
        val root = home.window.decorView
        assertEquals(emptyList<String>(), Finger.unreached(root))
        assertEquals(View.VISIBLE, home.binding.frameEight.visibility)

        // Each tab of the row shows its container (the ranking its own view) and hides the others.
        val tabs = listOf(R.string.main_tab_templates to home.binding.frameNine, R.string.main_tab_tutorials to home.binding.frameTen,
            R.string.main_tab_home to home.binding.frameSeven, R.string.main_tab_projects to home.binding.frameEight)
        for ((label, container) in tabs) {
            Finger.tapText(home.binding.composeView, app.getString(label))
            Finger.idle(500)
            assertEquals(listOf(container), listOf(home.binding.frameSeven, home.binding.frameEight, home.binding.frameNine, home.binding.frameTen)
                .filter { it.visibility == View.VISIBLE })
            if (label == R.string.main_tab_templates) Finger.look(home, "home_templates")
        }
        Finger.tapText(home.binding.composeView, app.getString(R.string.main_tab_ranking))
        Finger.idle(500)
        assertEquals(View.VISIBLE, home.rankingView!!.visibility)
        Finger.look(home, "home_ranking")
        assertEquals(emptyList<String>(), Finger.unreached(root))

        // The round button over the tabs row, then the toolbar's add button, open the new-project screen over the home.
        addVideoEncoder()
        val round = clickables(Finger.composeRoot(home.binding.composeView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .single { it.config.getOrNull(SemanticsProperties.Text) == null && it.children.none { c -> SemanticsProperties.Text in c.config } }
        val at = IntArray(2).also(home.binding.composeView::getLocationInWindow)
        Finger.tapAt(root, at[0] + round.boundsInRoot.center.x, at[1] + round.boundsInRoot.center.y)
        waitFor { home.shown<NewProjectFragment>()?.view }
        home.onBackPressedDispatcher.onBackPressed()
        until { home.shown<NewProjectFragment>() == null }
        Finger.tap(home.binding.root.requireViewById(R.id.new_project_button))
        waitFor { home.shown<NewProjectFragment>()?.view }
    }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        node.children.flatMap(::clickables) + listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config })

    /** The device's video encoder, from which the new-project screen offers its resolutions. */
    private fun addVideoEncoder() {
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080)
        ShadowMediaCodecList.reset()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.encoder").setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(true)
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface))
                .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel())).build())
            .build())
    }

    /** Runs the drawer's slide: Robolectric draws no frames, so its scroll is driven here. */
    private fun settle(home: MainActivity) = repeat(60) {
        Finger.idle(16)
        home.binding.drawerLayout.computeScroll()
    }

    /** Opens the side menu by its button; a tap outside it closes it. */
    private fun openSideMenu(home: MainActivity) {
        Finger.tap(home.binding.menuButton)
        settle(home)
        assertTrue(home.binding.drawerLayout.isDrawerOpen(home.binding.navigationView))
    }

    private fun menuEntry(home: MainActivity, id: Int): View = home.binding.navigationView.requireViewById(id)

    @Test
    fun theSideMenuOpensByItsButtonItsEntriesOpenTheirScreensAndItsHeaderTakesTheFinger() {
        val home = launch()
        openSideMenu(home)
        Finger.look(home, "side_menu")
        val menu = home.binding.navigationView
        assertEquals(emptyList<String>(), Finger.unreached(menu))

        // The header's buttons take a finger; its switches turn on and off.
        with(home.header) {
            for (button in listOf(primaryButton, secondaryButton, tertiaryButton)) assertTrue(Finger.name(button), Finger.reaches(button))
            for (switch in listOf(toggleSwitch, secondarySwitch)) {
                Finger.tap(switch)
                assertTrue(switch.isChecked)
                Finger.tap(switch)
                assertFalse(switch.isChecked)
            }
        }

        // Each entry opens its screen, which starts.
        for ((entry, screen) in listOf(R.id.drawer_item_settings to SettingsActivity::class.java,
            R.id.drawer_item_account to MyAccountActivity::class.java, R.id.drawer_item_about to AboutActivity::class.java)) {
            if (!home.binding.drawerLayout.isDrawerOpen(menu)) openSideMenu(home)
            Finger.tap(menuEntry(home, entry))
            val intent = started(home)!!
            assertEquals(screen.name, intent.component!!.className)
            assertFalse(Robolectric.buildActivity(screen, intent).setup().get().isFinishing)
        }

        // A tap beside the menu closes it.
        if (!home.binding.drawerLayout.isDrawerOpen(menu)) openSideMenu(home)
        Finger.tapAt(home.window.decorView, menu.width + 50f, menu.height / 2f)
        settle(home)
        assertFalse(home.binding.drawerLayout.isDrawerOpen(menu))
    }

    /** The long press's menu entry of [variant]'s title, tapped after a long press on [title]'s row. */
    private fun itemMenu(home: MainActivity, title: String, variant: ButtonVariant) {
        Finger.tapText(home.binding.frameEight, title, hold = 1000)
        Finger.tapText(home.binding.frameEight, app.getString(variant.titleRes))
        Finger.idle(200)
    }

    @Test
    fun aProjectRowOpensByATapAndItsLongPressMenuRenamesDuplicatesSharesAndDeletes() {
        app.projectCacheByUuid(UUID.randomUUID()).writeText(serializeScene(Scene(title = "Trip", width = 1080, height = 1920)))
        app.projectCacheByUuid(UUID.randomUUID()).writeText(serializeScene(Scene(title = "Beach", width = 1920, height = 1080)))
        val home = launch()
        waitFor { home.projects.size.takeIf { it == 2 } }
        Finger.look(home, "projects_tab")
        Finger.tapText(home.binding.frameEight, "Trip")
        assertEquals(EditActivity::class.java.name, started(home)!!.component!!.className)

        Finger.tapText(home.binding.frameEight, "Trip", hold = 1000)
        Finger.look(home, "project_item_menu")
        Finger.tapText(home.binding.frameEight, app.getString(ButtonVariant.Primary {}.titleRes))
        assertEquals(EditActivity::class.java.name, started(home)!!.component!!.className)

        itemMenu(home, "Trip", ButtonVariant.Filled {})
        waitFor { home.projects.size.takeIf { it == 3 } }

        itemMenu(home, "Beach", ButtonVariant.Secondary {})
        val rename = ShadowDialog.getLatestDialog().window!!.decorView
        Finger.look(home, "project_rename")
        val field = waitFor { Finger.composeRoot(rename)?.semanticsOwner?.unmergedRootSemanticsNode?.let { find(it) { n -> SemanticsActions.SetText in n.config } } }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("Sea"))
        Finger.tapText(rename, app.getString(android.R.string.ok))
        waitFor { "Sea".takeIf { it in home.projectIds } }

        itemMenu(home, "Sea", ButtonVariant.Outlined {})
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        Finger.look(home, "project_delete")
        Finger.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor { home.projectIds.takeIf { "Sea" !in it && it.size == 2 } }

        itemMenu(home, "Trip", ButtonVariant.Icon {})
        assertNotNull(waitFor { started(home) })
    }

    private fun find(node: SemanticsNode, hit: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.children.firstNotNullOfOrNull { find(it, hit) } ?: node.takeIf(hit)

    @Test
    fun theTutorialsTabsButtonsOpenGettingStartedTheGuideAndTheirLinks() {
        val home = launch()
        Finger.tapText(home.binding.composeView, app.getString(R.string.main_tab_tutorials))
        val tab = waitFor { home.supportFragmentManager.findFragmentById(home.binding.frameTen.id) as? TutorialFragment }
        Finger.idle(500)
        Finger.look(home, "tutorials_tab")
        assertEquals(emptyList<String>(), Finger.unreached(home.window.decorView))
        val view = tab.requireView()
        fun button(id: Int) = view.requireViewById<View>(id)
        val shown = Finger.controls(view).map(Finger::name)
        for (id in listOf(R.id.close_image, R.id.title_text, R.id.skip_panel, R.id.header, R.id.bottom_panel, R.id.next_image))
            assertTrue(app.resources.getResourceEntryName(id), app.resources.getResourceEntryName(id) in shown)

        // The forum, support and video buttons open their links.
        for (id in listOf(R.id.skip_panel, R.id.header, R.id.bottom_panel, R.id.next_image)) {
            Finger.tap(button(id))
            assertNotNull(app.resources.getResourceEntryName(id), started(home))
        }

        // Getting started shows over the home; its close button takes it away.
        Finger.tap(button(R.id.close_image))
        val start = waitFor { home.shown<GettingStartedFragment>()?.view }
        Finger.look(home, "getting_started")
        assertEquals(emptyList<String>(), Finger.unreached(start))
        Finger.tap(start.requireViewById(R.id.image_2))
        until { home.shown<GettingStartedFragment>() == null }
    }

    @Test
    fun theFeedTabShowsItsCardsWhoseButtonsTakeTheFinger() {
        val home = launch()
        Finger.tapText(home.binding.composeView, app.getString(R.string.main_tab_home))
        val feed = waitFor { (home.supportFragmentManager.findFragmentById(home.binding.frameSeven.id) as? HomeFeedFragment)?.takeIf { !it.loadStarted } }
        Finger.look(home, "feed_tab")

        // The feed function's answer (it can't be reached here): a card whose button opens the new-feature pages.
        val button = FeedCardButton("string/button_label_support", null, FeedAction("b1", FeedActionType.newFeaturePopup, "second"))
        val card = FeedCard("c1", "Card", 0L, null, null, null, null, null, listOf(button))
        FeedResultHandler(feed, home)(Result.success(FeedContentResponse("ok", 0L, Feed(listOf(card), emptyList()))))
        Finger.idle(500)
        Finger.look(home, "feed_card")
        assertEquals(emptyList<String>(), Finger.unreached(home.window.decorView))
        Finger.tap(feed.requireView().requireViewById<Button>(R.id.primary_button_3))
        assertEquals(NewFeaturePagerActivity::class.java.name, started(home)!!.component!!.className)
    }

    @Test
    fun backOnThePrivacySettingsOpenedFromTheAboutScreenClosesThemAndTheAboutScreenTakesTheFinger() {
        val home = launch()
        openSideMenu(home)
        Finger.tap(menuEntry(home, R.id.drawer_item_about))
        val about = Robolectric.buildActivity(AboutActivity::class.java, started(home)).setup().get()
        Finger.tap(about.binding.linkText)
        waitFor { about.supportFragmentManager.fragments.firstOrNull { it is SettingsFragment }?.view }
        Finger.look(about, "about_privacy")

        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) about.window.decorView.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        until { about.supportFragmentManager.fragments.none { it is SettingsFragment } }
        assertFalse(about.isFinishing)
        // Their save button closes them too.
        Finger.tap(about.binding.linkText)
        val again = waitFor { about.supportFragmentManager.fragments.firstOrNull { it is SettingsFragment }?.view }
        Finger.tapText(again, app.getString(R.string.privacy_settings_top_bar_host_string))
        until { about.supportFragmentManager.fragments.none { it is SettingsFragment } }
        Finger.look(about, "about_after_privacy")
        assertEquals(emptyList<String>(), Finger.unreached(about.window.decorView))
        Finger.tap(about.binding.versionText)
        assertEquals(DevSettingsActivity::class.java.name, started(about)!!.component!!.className)
    }
}
