/*
 * Runs the home screen and the screens reached from it under Robolectric, with native graphics on
 * a fixed 411 by 891 dp xxhdpi screen. Every action goes through the Finger helper: taps, long
 * presses, drags and typed text aimed at views' on-screen positions. Each test starts MainActivity
 * from the launcher intent and waits for the start's device-check window to close. It then walks
 * one area, saving screenshots with Finger.look and asserting that Finger.unreached returns no
 * names. Persisted settings and a stored server response set up each case. Screens an activity
 * starts are read from its Robolectric shadow and built from that intent to continue the walk.
 */
package com.prinovo.app.motion.activities.main

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.brimedex.DebugMenuDriver
import app.button.ButtonVariant
import app.export2.AdEvent
import app.export2.EventListener
import app.feed.FeedResultHandler
import app.feed.HomeFeedFragment
import app.feed.TutorialFragment
import app.headers.OracleResponseDataStore
import app.privacy.banner.SettingsFragment
import app.survey.answers.QuestionList
import app.survey.answers.SurveyAnswer
import app.survey.answers.SurveyQuestion
import app.ui.Finger
import app.ui.binding.ScrollableFormBinding
import app.util2.projectCacheByUuid
import com.dormevan.oracle.models.OracleResponse
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.AboutActivity
import com.prinovo.app.motion.activities.DevSettingsActivity
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.ManageAccountActivity
import com.prinovo.app.motion.activities.MyAccountActivity
import com.prinovo.app.motion.activities.SettingsActivity
import com.prinovo.app.motion.activities.main.newfeature.NewFeaturePagerActivity
import com.prinovo.app.motion.activities.survey.SurveyActivity
import com.prinovo.app.motion.activities.survey.SurveyActivityAction
import com.prinovo.app.motion.activities.survey.SurveyActivityScreen
import com.prinovo.app.motion.activities.survey.SurveyViewModel
import com.prinovo.app.motion.activities.survey.SurveyViewState
import com.prinovo.app.motion.feed.Feed
import com.prinovo.app.motion.feed.FeedAction
import com.prinovo.app.motion.feed.FeedActionType
import com.prinovo.app.motion.feed.FeedCard
import com.prinovo.app.motion.feed.FeedCardButton
import com.prinovo.app.motion.feed.FeedContentResponse
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.serializer.serializeScene
import com.prinovo.app.motion.tutorial.TutorialActivity
import com.prinovo.onboarding.ui.OnboardingActivity
import com.prinovo.priteza.ui.PritezaFragment
import java.util.UUID
import kotlinx.coroutines.runBlocking
import localization.LocalizableString
import localization.Localizations
import org.json.JSONObject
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
import util.StringDecoder

/** The home screen and the screens it shows, each opened from the launcher and used by finger. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeScreensByTouchTest {

    /**
     * A getter, so each access reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Lets the last frames run, so that none stays scheduled into the next test. */
    @After
    fun runPendingFrames() = Finger.idle(1000)

    /** Starts the app as the launcher does; [agreed]: the privacy policy was accepted on an earlier start. */
    private fun launch(agreed: Boolean = true): MainActivity {
        // With agreed false, nothing is set and the privacy notice shows; the caller waits for the
        // probe itself after accepting.
        if (agreed) {
            PersistSettings.agreedPrivacy = true
            PersistSettings.agreedPrivacyPolicyVersion = 4
        }
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single also checks that the package declares exactly one launcher activity. That
        // activity's class name goes into the intent, as the launcher would send it.
        val launcher = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        val home = Robolectric.buildActivity(MainActivity::class.java, intent.setClassName(app, launcher.name)).setup().get()
        if (agreed) awaitProbe(home)
        return home
    }

    /** Waits (by the clock too: the probes run on their own threads) until [what] gives a value. */
    private fun <T> waitFor(what: () -> T?): T = Finger.waitFor(what)

    /**
     * A false result maps to null, which waitFor treats as not yet done.
     */
    private fun until(done: () -> Boolean) = waitFor { done().takeIf { it } }

    /** The start's device check shows its progress over the home screen until its probe ends. */
    private fun awaitProbe(home: MainActivity) =
        until { Finger.windows().none { it !== home.window.decorView && it.isShown } }

    /**
     * Returns and consumes one recorded start, or null when none is left; a start that has been
     * read is not returned again.
     */
    private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /**
     * The first added fragment of type F, or null while none is added.
     */
    private inline fun <reified F> MainActivity.shown(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    @Test
    fun theAcceptedNoticeLeavesTheHomeWhoseTabsRowSwitchesTabsAndWhoseButtonsOpenTheNewProjectScreen() {
        val home = launch(agreed = false)
        // The notice's view is awaited too, since a finger can only tap a view that exists.
        val notice = waitFor { home.shown<PritezaFragment>()?.takeIf { it.view != null } }
        Finger.look(home, "privacy_notice")
        Finger.tapText(notice.requireView(), app.getString(R.string.ok))
        until { home.shown<PritezaFragment>() == null }
        assertTrue(PersistSettings.agreedPrivacy)
        awaitProbe(home)
        Finger.look(home, "home")
        val root = home.window.decorView
        // An empty list is expected; on failure, assertEquals prints the names Finger.unreached
        // returned.
        assertEquals(emptyList<String>(), Finger.unreached(root))
        assertEquals(View.VISIBLE, home.binding.frameEight.visibility)

        // Each tab of the row shows its container (the ranking its own view) and hides the others.
        val tabs = listOf(R.string.main_tab_templates to home.binding.frameNine, R.string.main_tab_tutorials to home.binding.frameTen,
            R.string.main_tab_home to home.binding.frameSeven, R.string.main_tab_projects to home.binding.frameEight)
        // frameSeven to frameTen are the four tab containers. Filtering them to the visible ones
        // and comparing with a one-item list checks that the tapped tab's container shows and that
        // the other three are hidden.
        for ((label, container) in tabs) {
            Finger.tapText(home.binding.composeView, app.getString(label))
            Finger.idle(500)
            assertEquals(listOf(container), listOf(home.binding.frameSeven, home.binding.frameEight, home.binding.frameNine, home.binding.frameTen)
                .filter { it.visibility == View.VISIBLE })
            // Only the templates tab gets its own screenshot in this loop.
            if (label == R.string.main_tab_templates) Finger.look(home, "home_templates")
        }
        Finger.tapText(home.binding.composeView, app.getString(R.string.main_tab_ranking))
        Finger.idle(500)
        // The ranking tab has no frame among the four, so its own view is checked; !! fails the
        // test if the home has none.
        assertEquals(View.VISIBLE, home.rankingView!!.visibility)
        Finger.look(home, "home_ranking")
        assertEquals(emptyList<String>(), Finger.unreached(root))

        // The round button over the tabs row, then the toolbar's add button, open the new-project screen over the home.
        addVideoEncoder()
        // The round button is found as the only clickable semantics node that has no text and no
        // child with text. single fails if another such button appears.
        val round = clickables(Finger.composeRoot(home.binding.composeView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .single { it.config.getOrNull(SemanticsProperties.Text) == null && it.children.none { c -> SemanticsProperties.Text in c.config } }
        // boundsInRoot is relative to the compose view, so adding the view's position in the
        // window turns the button's centre into window coordinates for tapAt.
        val at = IntArray(2).also(home.binding.composeView::getLocationInWindow)
        Finger.tapAt(root, at[0] + round.boundsInRoot.center.x, at[1] + round.boundsInRoot.center.y)
        waitFor { home.shown<NewProjectFragment>()?.view }
        // Back closes the new-project screen so that the toolbar's add button can be checked as
        // the second way in.
        home.onBackPressedDispatcher.onBackPressed()
        until { home.shown<NewProjectFragment>() == null }
        Finger.tap(home.binding.root.requireViewById(R.id.new_project_button))
        waitFor { home.shown<NewProjectFragment>()?.view }
    }

    /**
     * Collects depth first, children before the node itself, keeping each node whose config has an
     * OnClick action.
     */
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        node.children.flatMap(::clickables) + listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config })

    /** The device's video encoder, from which the new-project screen offers its resolutions. */
    private fun addVideoEncoder() {
        // A single AVC encoder at 1920 by 1080 with surface input; reset first drops any codecs
        // added earlier.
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
        // Sixty steps of 16 ms are about one second of frames, and computeScroll moves the drawer
        // one step each time.
        Finger.idle(16)
        home.binding.drawerLayout.computeScroll()
    }

    /** Opens the side menu by its button; a tap outside it closes it. */
    private fun openSideMenu(home: MainActivity) {
        // The tap starts the slide and settle finishes it, so isDrawerOpen reflects the end state.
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
            // Each button is checked separately, with its name as the failure message.
            for (button in listOf(primaryButton, secondaryButton, tertiaryButton)) assertTrue(Finger.name(button), Finger.reaches(button))
            for (switch in listOf(toggleSwitch, secondarySwitch)) {
                // Two taps per switch check that it turns on and then back off, leaving it as it
                // was.
                Finger.tap(switch)
                assertTrue(switch.isChecked)
                Finger.tap(switch)
                assertFalse(switch.isChecked)
            }
        }

        // Each entry opens its screen, which starts.
        for ((entry, screen) in listOf(R.id.drawer_item_settings to SettingsActivity::class.java,
            R.id.drawer_item_account to MyAccountActivity::class.java, R.id.drawer_item_about to AboutActivity::class.java)) {
            // Opening an entry's screen may close the drawer, so the menu is reopened when needed
            // before each tap.
            if (!home.binding.drawerLayout.isDrawerOpen(menu)) openSideMenu(home)
            Finger.tap(menuEntry(home, entry))
            // !! fails the test if the entry started nothing.
            val intent = started(home)!!
            assertEquals(screen.name, intent.component!!.className)
            // The started screen is built from its intent; it must not be finishing right after
            // setup.
            assertFalse(Robolectric.buildActivity(screen, intent).setup().get().isFinishing)
        }

        // A tap beside the menu closes it.
        if (!home.binding.drawerLayout.isDrawerOpen(menu)) openSideMenu(home)
        // 50 pixels past the menu's right edge, at half its height, lands outside the menu.
        Finger.tapAt(home.window.decorView, menu.width + 50f, menu.height / 2f)
        settle(home)
        assertFalse(home.binding.drawerLayout.isDrawerOpen(menu))
    }

    /** The long press's menu entry of [variant]'s title, tapped after a long press on [title]'s row. */
    private fun itemMenu(home: MainActivity, title: String, variant: ButtonVariant) {
        // A 1000 ms hold on the title is a long press that opens the row's menu; the entry is then
        // tapped by the variant's title.
        Finger.tapText(home.binding.frameEight, title, hold = 1000)
        Finger.tapText(home.binding.frameEight, app.getString(variant.titleRes))
        Finger.idle(200)
    }

    @Test
    fun aProjectRowOpensByATapAndItsLongPressMenuRenamesDuplicatesSharesAndDeletes() {
        // Two saved projects are written into the project cache under random ids, so the projects
        // tab lists Trip and Beach.
        app.projectCacheByUuid(UUID.randomUUID()).writeText(serializeScene(Scene(title = "Trip", width = 1080, height = 1920)))
        app.projectCacheByUuid(UUID.randomUUID()).writeText(serializeScene(Scene(title = "Beach", width = 1920, height = 1080)))
        val home = launch()
        // Waits until both are loaded, since rows are tapped by their titles.
        waitFor { home.projects.size.takeIf { it == 2 } }
        Finger.look(home, "projects_tab")
        Finger.tapText(home.binding.frameEight, "Trip")
        assertEquals(EditActivity::class.java.name, started(home)!!.component!!.className)

        Finger.tapText(home.binding.frameEight, "Trip", hold = 1000)
        Finger.look(home, "project_item_menu")
        // The long-press menu's Primary entry opens the editor, just as a plain tap does.
        Finger.tapText(home.binding.frameEight, app.getString(ButtonVariant.Primary {}.titleRes))
        assertEquals(EditActivity::class.java.name, started(home)!!.component!!.className)

        // The Filled entry on Trip adds a project: the count goes from 2 to 3.
        itemMenu(home, "Trip", ButtonVariant.Filled {})
        waitFor { home.projects.size.takeIf { it == 3 } }

        itemMenu(home, "Beach", ButtonVariant.Secondary {})
        // The Secondary entry opens a dialog, the latest one shown.
        val rename = ShadowDialog.getLatestDialog().window!!.decorView
        Finger.look(home, "project_rename")
        // The rename field is a compose node, found by its SetText action; calling that action
        // sets its text to Sea, as typing would.
        val field = waitFor { Finger.composeRoot(rename)?.semanticsOwner?.unmergedRootSemanticsNode?.let { find(it) { n -> SemanticsActions.SetText in n.config } } }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("Sea"))
        Finger.tapText(rename, app.getString(android.R.string.ok))
        // The rename is done once Sea appears in projectIds.
        waitFor { "Sea".takeIf { it in home.projectIds } }

        itemMenu(home, "Sea", ButtonVariant.Outlined {})
        // The Outlined entry asks for confirmation in an AlertDialog.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        Finger.look(home, "project_delete")
        Finger.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE))
        // Deleting Sea takes the count from 3 to 2, and Sea must be gone.
        waitFor { home.projectIds.takeIf { "Sea" !in it && it.size == 2 } }

        itemMenu(home, "Trip", ButtonVariant.Icon {})
        // The Icon entry must start some activity; only that a start happened is checked.
        assertNotNull(waitFor { started(home) })
    }

    /**
     * Searches depth first and returns the first hit among the children before testing the node
     * itself.
     */
    private fun find(node: SemanticsNode, hit: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.children.firstNotNullOfOrNull { find(it, hit) } ?: node.takeIf(hit)

    @Test
    fun theTutorialsTabsButtonsOpenGettingStartedTheGuideAndTheirLinks() {
        val home = launch()
        Finger.tapText(home.binding.composeView, app.getString(R.string.main_tab_tutorials))
        // The tab is app.feed's TutorialFragment, found as the fragment in frameTen.
        val tab = waitFor { home.supportFragmentManager.findFragmentById(home.binding.frameTen.id) as? TutorialFragment }
        Finger.idle(500)
        Finger.look(home, "tutorials_tab")
        assertEquals(emptyList<String>(), Finger.unreached(home.window.decorView))
        val view = tab.requireView()
        fun button(id: Int) = view.requireViewById<View>(id)
        // Each of the six ids must be among the names Finger.controls gives for the tab; the id's
        // entry name serves as the failure message.
        val shown = Finger.controls(view).map(Finger::name)
        for (id in listOf(R.id.close_image, R.id.title_text, R.id.skip_panel, R.id.header, R.id.bottom_panel, R.id.next_image))
            assertTrue(app.resources.getResourceEntryName(id), app.resources.getResourceEntryName(id) in shown)

        // The forum, support and video buttons open their links.
        for (id in listOf(R.id.skip_panel, R.id.header, R.id.bottom_panel, R.id.next_image)) {
            // Each of these four buttons must record a started activity. The close image is tapped
            // after them because it shows getting started over the tab.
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
        // Waits until the fragment's loadStarted flag is false before handing it a result.
        val feed = waitFor { (home.supportFragmentManager.findFragmentById(home.binding.frameSeven.id) as? HomeFeedFragment)?.takeIf { !it.loadStarted } }
        Finger.look(home, "feed_tab")

        // The feed function's answer (it can't be reached here): a card whose button opens the new-feature pages.
        val button = FeedCardButton("string/button_label_support", null, FeedAction("b1", FeedActionType.newFeaturePopup, "second"))
        val card = FeedCard("c1", "Card", 0L, null, null, null, null, null, listOf(button))
        // FeedResultHandler is called directly with a successful response that holds this one card
        // and an empty second list.
        FeedResultHandler(feed, home)(Result.success(FeedContentResponse("ok", 0L, Feed(listOf(card), emptyList()))))
        Finger.idle(500)
        Finger.look(home, "feed_card")
        assertEquals(emptyList<String>(), Finger.unreached(home.window.decorView))
        // primary_button_3 is the card's button in the feed view.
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

        // Back is sent as a key down and then a key up through the decor view, the way a hardware
        // key arrives.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) about.window.decorView.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        until { about.supportFragmentManager.fragments.none { it is SettingsFragment } }
        // Back must close only the privacy settings; the about screen stays open.
        assertFalse(about.isFinishing)
        // Their save button closes them too.
        Finger.tap(about.binding.linkText)
        val again = waitFor { about.supportFragmentManager.fragments.firstOrNull { it is SettingsFragment }?.view }
        // The save button is found by its text.
        Finger.tapText(again, app.getString(R.string.privacy_settings_top_bar_host_string))
        until { about.supportFragmentManager.fragments.none { it is SettingsFragment } }
        Finger.look(about, "about_after_privacy")
        assertEquals(emptyList<String>(), Finger.unreached(about.window.decorView))
        // A tap on the version text opens developer settings.
        Finger.tap(about.binding.versionText)
        assertEquals(DevSettingsActivity::class.java.name, started(about)!!.component!!.className)
    }

    /** The shown view under [root] that shows [text]. */
    private fun withText(root: View, text: String): View? = when {
        // Only shown text views count, so a hidden view with the same text is passed over;
        // children are searched depth first in child order.
        root is TextView && root.isShown && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), text) }
        else -> null
    }

    /** Starts the activity that [from] started last, as Android would. */
    private inline fun <reified A : Activity> next(from: Activity): A {
        // The class is checked before building, so a wrong start fails with its name rather than
        // with a failed build.
        val intent = started(from)!!
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** Types [text] into [field] as the keyboard does, once a finger has put the focus in it. */
    private fun type(field: EditText, text: String) {
        // The tap has to give the field focus. The text then goes in through the field's input
        // connection, as a keyboard commits it.
        Finger.tap(field)
        assertTrue(field.hasFocus())
        // A cursor position of 1 puts the cursor after the committed text.
        field.onCreateInputConnection(EditorInfo())!!.commitText(text, 1)
    }

    /** Opens [dropdown]'s list by a finger and picks the row that reads [row]. */
    private fun pick(home: MainActivity, dropdown: View, row: String, look: String? = null) {
        // The dropdown's list opens from its container_3 child.
        Finger.tap(dropdown.requireViewById(R.id.container_3))
        // The list opens as the newest window.
        val popup = Finger.windows().last()
        assertEquals(emptyList<String>(), Finger.unreached(popup))
        look?.let { Finger.look(home, it) }
        Finger.tap(withText(popup, row)!!)
        Finger.idle(100) // a list takes a tap once its pressed state has shown
        assertFalse(popup.isShown)
    }

    /** No network: the feeds fail at once. */
    private fun offline() {
        // With no networks and no active network info, connectivity checks find nothing.
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.clearAllNetworks()
        connectivity.setActiveNetworkInfo(null)
    }

    @Test
    fun theRoundButtonOpensTheNewProjectScreenWhoseControlsTakeInputAndCreateOpensTheEditor() {
        addVideoEncoder()
        val home = launch()
        Finger.tap(home.binding.root.requireViewById(R.id.new_project_button))
        val screen = waitFor { home.shown<NewProjectFragment>()?.view }
        Finger.look(home, "newproject")
        assertNotNull(screen.background)
        assertEquals(emptyList<String>(), Finger.unreached(screen))

        // Scene or element: the name and Create's text follow.
        val name = screen.requireViewById<EditText>(R.id.name_input_2)
        val create = screen.requireViewById<TextView>(R.id.confirm_button_2)
        // ok_button_3 selects the element type and cancel_button_4 goes back to scene; each time,
        // the name field and Create's label change together.
        Finger.tap(screen.requireViewById(R.id.ok_button_3))
        assertEquals(home.getString(R.string.project_element), name.text.toString())
        assertEquals(home.getString(R.string.title_element), create.text.toString())
        Finger.tap(screen.requireViewById(R.id.cancel_button_4))
        assertEquals(home.getString(R.string.project_scene), name.text.toString())
        assertEquals(home.getString(R.string.title_project), create.text.toString())

        // Each aspect button, and the tap areas beside it, picks its aspect.
        val aspects = mapOf(R.id.button4 to "9:16", R.id.view6 to "4:5", R.id.button1 to "1:1", R.id.view3 to "4:3",
            R.id.divider1 to "16:9", R.id.button6 to "-1:-1", R.id.button3 to "4:5", R.id.view8 to "9:16", R.id.button5 to "-1:-1")
        // Each tap target is paired with the aspect the setting must hold after it. Several
        // targets share an aspect, and -1:-1 marks custom, which the last tap selects.
        for ((button, aspect) in aspects) {
            Finger.tap(screen.requireViewById(button))
            assertEquals(aspect, PersistSettings.newProjectAspect)
        }
        // Custom: the width and height fields show in the resolution's place; the link ties them.
        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.constraint_two).visibility)
        assertEquals(View.INVISIBLE, screen.requireViewById<View>(R.id.resolution_dropdown).visibility)
        val linked = PersistSettings.newProjectCustomSizeLink
        // Two taps flip the link and flip it back, leaving it as it was before the width is typed.
        Finger.tap(screen.requireViewById(R.id.view9))
        assertEquals(!linked, PersistSettings.newProjectCustomSizeLink)
        Finger.tap(screen.requireViewById(R.id.view9))
        type(screen.requireViewById(R.id.width_input), "0")
        // After typing, the field must show the stored custom width as text, whatever value the
        // screen kept.
        assertEquals(PersistSettings.newProjectCustomWidth.toString(), screen.requireViewById<EditText>(R.id.width_input).text.toString())
        Finger.look(home, "newproject_custom")

        // 16:9 again; the three dropdowns list their choices, and a finger picks one.
        Finger.tap(screen.requireViewById(R.id.button7))
        // Each pick also names a screenshot taken while its list is open.
        pick(home, screen.requireViewById(R.id.resolution_dropdown), "720", "newproject_resolutions")
        assertEquals(720, PersistSettings.newProjectRes)
        pick(home, screen.requireViewById(R.id.fps_dropdown), "24", "newproject_rates")
        assertEquals(24, PersistSettings.newProjectFps)
        pick(home, screen.requireViewById(R.id.color_dropdown), home.getString(R.string.project_white), "newproject_colours")
        assertEquals(PersistSettings.ColorKeyHolder.WHITE, PersistSettings.newProjectBg)
        Finger.look(home, "newproject_picked")

        // An empty name: Create shows its alert, whose OK closes it.
        Finger.tap(screen.requireViewById(R.id.button8))
        assertEquals("", name.text.toString())
        Finger.tap(create)
        val alert = ShadowDialog.getLatestDialog()
        Finger.look(home, "newproject_blank_name")
        assertNotNull(withText(alert.window!!.decorView, home.getString(R.string.error_blank_name)))
        assertEquals(emptyList<String>(), Finger.unreached(alert.window!!.decorView))
        // The alert's OK is found by its text and must close it.
        Finger.tap(withText(alert.window!!.decorView, home.getString(R.string.ok))!!)
        assertFalse(alert.isShowing)

        // A name: Create opens the editor.
        type(name, "Trip")
        Finger.tap(create)
        // With a name, Create starts EditActivity instead of showing the alert.
        assertEquals(EditActivity::class.java.name, started(home)!!.component!!.className)
    }

    @Test
    fun theSideMenusSettingsAndTheAboutScreensDeveloperSettingsShowTheirPreferencesAndTheirBackButtonsClose() {
        val home = launch()
        openSideMenu(home)
        Finger.tap(menuEntry(home, R.id.drawer_item_settings))
        // next checks that Settings was the started screen before building it.
        val settings = next<SettingsActivity>(home)
        Finger.look(settings, "settings")
        assertEquals(emptyList<String>(), Finger.unreached(settings.window.decorView))
        Finger.tap(settings.requireViewById(R.id.back_button))
        assertTrue(settings.isFinishing)

        openSideMenu(home)
        Finger.tap(menuEntry(home, R.id.drawer_item_about))
        val about = next<AboutActivity>(home)
        // The version text opens developer settings, which are built from the about screen's
        // start.
        Finger.tap(about.binding.versionText)
        val developer = next<DevSettingsActivity>(about)
        Finger.look(developer, "developer_settings")
        assertEquals(emptyList<String>(), Finger.unreached(developer.window.decorView))
        Finger.tap(developer.requireViewById(R.id.back_button_2))
        assertTrue(developer.isFinishing)
    }

    @Test
    fun aFeedCardOpensTheNewFeaturePagerWhosePagesTurnByFingerAndBackCloses() {
        val home = launch()
        Finger.tapText(home.binding.composeView, app.getString(R.string.main_tab_home))
        val feed = waitFor { (home.supportFragmentManager.findFragmentById(home.binding.frameSeven.id) as? HomeFeedFragment)?.takeIf { !it.loadStarted } }
        // The feed function's answer (it can't be reached here): a card whose button opens the second page set.
        val button = FeedCardButton("string/button_label_support", null, FeedAction("b1", FeedActionType.newFeaturePopup, "second"))
        val card = FeedCard("c1", "Card", 0L, null, null, null, null, null, listOf(button))
        FeedResultHandler(feed, home)(Result.success(FeedContentResponse("ok", 0L, Feed(listOf(card), emptyList()))))
        Finger.idle(500)
        Finger.tap(feed.requireView().requireViewById<Button>(R.id.primary_button_3))

        val pager = next<NewFeaturePagerActivity>(home)
        Finger.look(pager, "new_feature_pager")
        assertEquals(emptyList<String>(), Finger.unreached(pager.window.decorView))
        val pages = pager.requireViewById<ViewPager2>(R.id.pager)
        // Dragging from 400 px right of the pager's centre to 400 px left of it turns one page
        // forward: currentItem goes from 0 to 1.
        val (x, y) = Finger.centre(pages)
        Finger.drag(pager.window.decorView, x + 400, y, x - 400, y)
        Finger.idle(500)
        assertEquals(1, pages.currentItem)
        // The tab at index 3 jumps straight to page 3.
        Finger.tap(pager.requireViewById<TabLayout>(R.id.tabs).getTabAt(3)!!.view)
        Finger.idle(500)
        assertEquals(3, pages.currentItem)
        Finger.look(pager, "new_feature_pager_last")
        Finger.tap(pager.requireViewById(R.id.back_button_5))
        assertTrue(pager.isFinishing)
    }

    @Test
    fun theTutorialsTabsGuideOpensTheTutorialScreenWhoseButtonsEachOpenTheirPageOffline() {
        // The network is removed before launch, so the tutorial tab's load fails from the start.
        offline()
        val home = launch()
        Finger.tapText(home.binding.composeView, app.getString(R.string.main_tab_tutorials))
        val tab = waitFor { home.supportFragmentManager.findFragmentById(home.binding.frameTen.id) as? TutorialFragment }
        // Waits until action_panel is gone before the guide is opened.
        until { tab.requireView().requireViewById<View>(R.id.action_panel).visibility == View.GONE }
        Finger.tap(tab.requireView().requireViewById(R.id.title_text))
        // This is activities.main's TutorialFragment, not the app.feed one that fills the tab; it
        // shows over the home.
        val guide = waitFor { home.shown<com.prinovo.app.motion.activities.main.TutorialFragment>()?.view }
        Finger.idle(500)
        // The first row of the guide's list opens the tutorial screen.
        Finger.tap(guide.requireViewById<RecyclerView>(R.id.recycler_list).getChildAt(0))

        val tutorial = next<TutorialActivity>(home)
        // Waits until the screen's buttons_layout is visible before any of its links are tapped.
        until { tutorial.requireViewById<View>(R.id.buttons_layout).visibility == View.VISIBLE }
        Finger.look(tutorial, "tutorial")
        assertEquals(emptyList<String>(), Finger.unreached(tutorial.window.decorView))
        // Forum, support, support link, website and video each open their page.
        for (link in listOf(R.id.header_layout, R.id.bottom_bar, R.id.progress_layout, R.id.menu_button, R.id.video_image)) {
            Finger.tap(tutorial.requireViewById(link))
            // Each link must start an activity whose intent carries a data URI.
            assertNotNull(started(tutorial)!!.data)
        }
        // Getting started and the guide show over it; back leaves them.
        Finger.tap(tutorial.requireViewById(R.id.back_image))
        // back_image puts getting started in the content container, and back removes it before the
        // next button is tapped.
        assertTrue(tutorial.supportFragmentManager.findFragmentById(android.R.id.content) is GettingStartedFragment)
        tutorial.onBackPressedDispatcher.onBackPressed()
        Finger.idle()
        Finger.tap(tutorial.requireViewById(R.id.name_text))
        assertTrue(tutorial.supportFragmentManager.findFragmentById(android.R.id.content) is com.prinovo.app.motion.activities.main.TutorialFragment)
        tutorial.onBackPressedDispatcher.onBackPressed()
        Finger.idle()
        // toolbar_layout finishes the tutorial screen.
        Finger.tap(tutorial.requireViewById(R.id.toolbar_layout))
        assertTrue(tutorial.isFinishing)
    }

    /** The buttons of [activity]'s composition, in the order they are laid out. */
    private fun buttons(activity: Activity): List<SemanticsNode> {
        // Unlike clickables, each node comes before its children, so the list runs in layout
        // order.
        fun walk(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config }) + node.children.flatMap(::walk)
        return walk(Finger.composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** A finger at the centre of [button], an element of [activity]'s composition. */
    private fun tap(activity: Activity, button: SemanticsNode) {
        // The same conversion as for the round button: the compose root view's window position
        // plus the node's centre.
        val at = IntArray(2).also(Finger.composeRoot(activity.window.decorView)!!.view::getLocationInWindow)
        Finger.tapAt(activity.window.decorView, at[0] + button.boundsInRoot.center.x, at[1] + button.boundsInRoot.center.y)
        // Lets the composition run frames after the tap so that its changes show before the next
        // check.
        DebugMenuDriver.idleFrames()
    }

    @Test
    fun storedSettingsShowTheOnboardingWhoseNextTurnsThePagesAndWhoseSkipEndsIt() {
        val singleton = (app as MotionApplication).generatedComponent() as AppComponents.SingletonC
        // A stored response whose body holds onboarding_show_cards set to true, inside an object
        // under the key built by the StringDecoder call. It is saved before launch, so the start
        // reads it.
        val body = JSONObject().put(StringDecoder.h("", 2623), JSONObject().put("onboarding_show_cards", true))
        runBlocking { OracleResponseDataStore.create(app, singleton.analyticsLogger()).saveResponse(OracleResponse(rawBody = body.toString())) }
        val home = launch()
        // The onboarding is started for a result, so its intent is awaited among the for-result
        // starts.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, waitFor { shadowOf(home).nextStartedActivityForResult }.intent).setup().get()
        DebugMenuDriver.textsShowing(onboarding, app.getString(R.string.onboarding_title_1))
        Finger.look(onboarding, "onboarding")
        // Skip, then next.
        tap(onboarding, buttons(onboarding).last())
        DebugMenuDriver.textsShowing(onboarding, app.getString(R.string.onboarding_title_2))
        Finger.look(onboarding, "onboarding_2")
        tap(onboarding, buttons(onboarding).first())
        assertTrue(onboarding.isFinishing)
        // Ending the onboarding marks it as completed or skipped in persisted settings.
        assertEquals(true, PersistSettings.onboardingCompletedOrSkipped)
    }

    @Test
    fun afterFiveSharesTheHomeAsksForAReviewWhoseButtonsTakeAFinger() {
        // Five shares recorded before start lead the home to ask for a review.
        PersistSettings.projectsShared = 5
        val home = DebugMenuDriver.home()
        // The start's device check shows its progress over the prompt until it ends.
        until { ShadowDialog.getShownDialogs().none { it is android.app.ProgressDialog && it.isShowing } }
        // single picks the one AlertDialog still showing.
        val ask = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single { it.isShowing }
        Finger.look(home, "review_prompt")
        assertEquals(emptyList<String>(), Finger.unreached(ask.window!!.decorView))
        // The positive button of the first prompt opens a second AlertDialog, and the first one
        // closes.
        Finger.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE))
        val rate = ShadowDialog.getLatestDialog() as AlertDialog
        assertFalse(ask.isShowing)
        Finger.look(home, "review_rate")
        assertEquals(emptyList<String>(), Finger.unreached(rate.window!!.decorView))
        Finger.tap(rate.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(PersistSettings.ReviewResponse.RATED, PersistSettings.reviewPopupResponse)
        // Rating stores RATED and starts an intent whose data, read as a string, equals the
        // package name.
        assertEquals(home.packageName, started(home)!!.data.toString())
    }

    @Test
    fun theSurveysAnswersAndNextTakeAFingerAndTheLastFinishesIt() {
        // Nothing opens the survey and its extras can't carry one (their keys read as one): its screen is shown with
        // a survey built as SurveyObjectMapper would build it, as SurveyViewModelTest does.
        val survey = QuestionList(listOf(
            SurveyQuestion("q1", LocalizableString("q1_text", "Why do you edit?"), null, null, listOf(
                SurveyAnswer.ChoiceAnswer("fun", LocalizableString("fun_text", "For fun")),
                SurveyAnswer.TextAnswer("other", LocalizableString("other_text", "Other")),
            )),
            SurveyQuestion("q2", LocalizableString("q2_text", "Again?"), null, null, listOf(
                SurveyAnswer.ChoiceAnswer("yes", LocalizableString("yes_text", "Yes")),
            )),
        ))
        // The activity is built without extras, and its content is then replaced with a screen
        // over the view model built here.
        val activity = Robolectric.buildActivity(SurveyActivity::class.java).setup().get()
        val viewModel = SurveyViewModel(survey, Localizations(emptyMap()), "hook", object : EventListener {
            override fun onEvent(event: AdEvent) {}
        })
        activity.setContent { SurveyActivityScreen(viewModel, activity) }
        DebugMenuDriver.textsShowing(activity, "Why do you edit?")
        Finger.look(activity, "survey")
        Finger.tapText(activity.window.decorView, "For fun")
        DebugMenuDriver.idleFrames()
        // The state must be a Content page; the cast fails the test otherwise.
        val page = viewModel.state.value as SurveyViewState.Content
        // Picking an answer enables the call-to-action button, whose label is read from the state
        // so that it can be tapped by text.
        assertTrue(page.isCtaButtonEnabled)
        Finger.look(activity, "survey_answered")
        Finger.tapText(activity.window.decorView, activity.getString(page.ctaButtonText))
        DebugMenuDriver.textsShowing(activity, "Again?")
        Finger.tapText(activity.window.decorView, "Yes")
        DebugMenuDriver.idleFrames()
        Finger.tapText(activity.window.decorView, activity.getString((viewModel.state.value as SurveyViewState.Content).ctaButtonText))
        DebugMenuDriver.idleFrames()
        // The last page's button sets the Finish action and gives the activity RESULT_OK.
        assertEquals(SurveyActivityAction.Finish, viewModel.actions.value)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun theAccountsDeleteShowsThePromptDialogWhoseButtonsTakeAFinger() {
        // The prompt dialog (layout dialog) is shown by the account screens: home -> side menu -> My account ->
        // (signed in) manage -> delete.
        FirebaseAuth.getInstance().signInWithCredential(EmailAuthProvider.getCredential("ada@example.org", "secret"))
        try {
            val home = launch()
            openSideMenu(home)
            Finger.tap(menuEntry(home, R.id.drawer_item_account))
            val account = next<MyAccountActivity>(home)
            Finger.idle()
            // The save button held by getViewModelStoreOwner's result leads to the manage screen.
            Finger.tap(MyAccountActivity.getViewModelStoreOwner(account)!!.saveButton)
            val manage = next<ManageAccountActivity>(account)
            // The manage screen's binding is read by reflection from its declared field, made
            // accessible first.
            val form = manage.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(manage) as ScrollableFormBinding
            // The form's action button shows the prompt dialog, the latest one shown.
            Finger.tap(form.actionButton)
            val prompt = ShadowDialog.getLatestDialog()
            Finger.look(manage, "prompt_dialog")
            val root = prompt.window!!.decorView
            // The prompt must show the text of the string resource with this id.
            assertNotNull(withText(root, manage.getString(2132017451)))
            assertEquals(emptyList<String>(), Finger.unreached(root))
        } finally {
            FirebaseAuth.getInstance().signOut()
        }
    }}
