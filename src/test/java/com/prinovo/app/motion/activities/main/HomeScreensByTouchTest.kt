package com.prinovo.app.motion.activities.main

import android.app.Activity
import android.content.DialogInterface
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.brimedex.DebugMenuDriver
import app.export2.AdEvent
import app.export2.EventListener
import app.feed.FeedResultHandler
import app.feed.HomeFeedFragment
import app.headers.OracleResponseDataStore
import app.survey.answers.QuestionList
import app.survey.answers.SurveyAnswer
import app.survey.answers.SurveyQuestion
import app.ui.Finger
import app.ui.binding.ScrollableFormBinding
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
import com.prinovo.app.motion.tutorial.TutorialActivity
import com.prinovo.onboarding.ui.OnboardingActivity
import kotlinx.coroutines.runBlocking
import localization.LocalizableString
import localization.Localizations
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodecList
import util.StringDecoder

/** The home's screens and the app's own screens, each reached and used by a finger from the launcher. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeScreensByTouchTest {

    /** Gives the device a video encoder, from which the new-project screen offers its resolutions. */
    private fun videoEncoder() {
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080)
        ShadowMediaCodecList.reset()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.encoder").setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(true)
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface))
                .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel())).build())
            .build())
    }

    /** The home, started from the launcher with the privacy policy accepted. */
    private fun home(): MainActivity = DebugMenuDriver.home()

    /**
     * A finger on a control of another part's screen on the way (the home's round button, menu button, side
     * menu entries, a feed card's button): at its centre where it reaches it, else, while that layout still
     * covers it, the same touch given to the control itself.
     */
    private fun press(view: View) =
        if (Finger.coveredBy(view) == null && Finger.reaches(view)) Finger.tap(view) else touch(view, view.width / 2f, view.height / 2f)

    /** A finger's touch given to [view] itself at its point ([x], [y]), past the views that cover it. */
    private fun touch(view: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        Finger.idle()
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        Finger.idle()
    }

    /** The tabs row's entry that reads [text], touched on the row itself while the home's layout covers the row. */
    private fun pressTab(home: MainActivity, text: String) {
        val row = Finger.composeRoot(home.binding.composeView)!!
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull(::find)
            ?: node.takeIf { SemanticsActions.OnClick in it.config && text in texts(it) }
        val box = find(row.semanticsOwner.unmergedRootSemanticsNode)!!.boundsInRoot
        touch(row.view, box.center.x, box.center.y)
        Finger.idle()
    }

    /** The shown view under [root] that shows [text]. */
    private fun withText(root: View, text: String): View? = when {
        root is TextView && root.isShown && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), text) }
        else -> null
    }

    /** The side menu's entry that reads [text], through the home's menu button. */
    private fun openSideMenuEntry(home: MainActivity, text: Int) {
        press(home.binding.menuButton)
        repeat(60) { Finger.idle(16); home.binding.drawerLayout.computeScroll() }
        var entry = withText(home.binding.navigationView, home.getString(text))!!
        while (!entry.hasOnClickListeners()) entry = entry.parent as View
        press(entry)
    }

    /** Starts the activity that [from] started last, as Android would. */
    private inline fun <reified A : Activity> next(from: Activity): A {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** Types [text] into [field] as the keyboard does, once a finger has put the focus in it. */
    private fun type(field: EditText, text: String) {
        Finger.tap(field)
        assertTrue(field.hasFocus())
        field.onCreateInputConnection(EditorInfo())!!.commitText(text, 1)
    }

    /** Opens [dropdown]'s list by a finger and picks the row that reads [row]. */
    private fun pick(home: MainActivity, dropdown: View, row: String, look: String? = null) {
        Finger.tap(dropdown.requireViewById(R.id.container_3))
        val popup = Finger.windows().last()
        assertEquals(emptyList<String>(), Finger.unreached(popup))
        look?.let { Finger.look(home, it) }
        Finger.tap(withText(popup, row)!!)
        Finger.idle(100) // a list takes a tap once its pressed state has shown
        assertFalse(popup.isShown)
    }

    @Test
    fun theRoundButtonOpensTheNewProjectScreenWhoseControlsTakeInputAndCreateOpensTheEditor() {
        videoEncoder()
        val home = home()
        press(home.binding.root.requireViewById(R.id.new_project_button))
        val screen = home.supportFragmentManager.fragments.filterIsInstance<NewProjectFragment>().single().requireView()
        Finger.look(home, "newproject")
        assertNotNull(screen.background)
        assertEquals(emptyList<String>(), Finger.unreached(screen))

        // Scene or element: the name and Create's text follow.
        val name = screen.requireViewById<EditText>(R.id.name_input_2)
        val create = screen.requireViewById<TextView>(R.id.confirm_button_2)
        Finger.tap(screen.requireViewById(R.id.ok_button_3))
        assertEquals(home.getString(R.string.project_element), name.text.toString())
        assertEquals(home.getString(R.string.title_element), create.text.toString())
        Finger.tap(screen.requireViewById(R.id.cancel_button_4))
        assertEquals(home.getString(R.string.project_scene), name.text.toString())
        assertEquals(home.getString(R.string.title_project), create.text.toString())

        // Each aspect button, and the tap areas beside it, picks its aspect.
        val aspects = mapOf(R.id.button4 to "9:16", R.id.view6 to "4:5", R.id.button1 to "1:1", R.id.view3 to "4:3",
            R.id.divider1 to "16:9", R.id.button6 to "-1:-1", R.id.button3 to "4:5", R.id.view8 to "9:16", R.id.button5 to "-1:-1")
        for ((button, aspect) in aspects) {
            Finger.tap(screen.requireViewById(button))
            assertEquals(aspect, PersistSettings.newProjectAspect)
        }
        // Custom: the width and height fields show in the resolution's place; the link ties them.
        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.constraint_two).visibility)
        assertEquals(View.INVISIBLE, screen.requireViewById<View>(R.id.resolution_dropdown).visibility)
        val linked = PersistSettings.newProjectCustomSizeLink
        Finger.tap(screen.requireViewById(R.id.view9))
        assertEquals(!linked, PersistSettings.newProjectCustomSizeLink)
        Finger.tap(screen.requireViewById(R.id.view9))
        type(screen.requireViewById(R.id.width_input), "0")
        assertEquals(PersistSettings.newProjectCustomWidth.toString(), screen.requireViewById<EditText>(R.id.width_input).text.toString())
        Finger.look(home, "newproject_custom")

        // 16:9 again; the three dropdowns list their choices, and a finger picks one.
        Finger.tap(screen.requireViewById(R.id.button7))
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
        Finger.tap(withText(alert.window!!.decorView, home.getString(R.string.ok))!!)
        assertFalse(alert.isShowing)

        // A name: Create opens the editor.
        type(name, "Trip")
        Finger.tap(create)
        assertEquals(EditActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun theSideMenuOpensSettingsAndTheAboutScreenOpensTheDeveloperSettingsWhoseBackButtonsClose() {
        val home = home()
        openSideMenuEntry(home, R.string.drawer_settings)
        val settings = next<SettingsActivity>(home)
        Finger.look(settings, "settings")
        assertEquals(emptyList<String>(), Finger.unreached(settings.window.decorView))
        Finger.tap(settings.requireViewById(R.id.back_button))
        assertTrue(settings.isFinishing)

        openSideMenuEntry(home, R.string.drawer_about)
        val about = next<AboutActivity>(home)
        Finger.tap(about.binding.versionText)
        val developer = next<DevSettingsActivity>(about)
        Finger.look(developer, "developer_settings")
        assertEquals(emptyList<String>(), Finger.unreached(developer.window.decorView))
        Finger.tap(developer.requireViewById(R.id.back_button_2))
        assertTrue(developer.isFinishing)
    }

    /** No network: the feeds fail at once. */
    private fun offline() {
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        connectivity.clearAllNetworks()
        connectivity.setActiveNetworkInfo(null)
    }

    /** Runs the main looper until [done] holds (Volley answers from its own thread). */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            if (done()) return
            Finger.idle(16)
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** [list]'s rows; while another part's layout leaves the list without a size, it is laid out at the screen's. */
    private fun rows(list: RecyclerView): RecyclerView {
        if (list.childCount == 0) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1233, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2673, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1233, 2673)
        }
        return list
    }

    @Test
    fun aFeedCardOpensTheNewFeaturePagerWhosePagesTurnByFingerAndBackCloses() {
        offline()
        val home = home()
        pressTab(home, home.getString(R.string.main_tab_home))
        val feed = home.supportFragmentManager.findFragmentById(home.binding.frameSeven.id) as HomeFeedFragment
        await { !feed.loadStarted }
        // The feed function's answer (it can't be reached here): a card whose button opens the second page set.
        val button = FeedCardButton("string/button_label_support", null, FeedAction("b1", FeedActionType.newFeaturePopup, "second"))
        val card = FeedCard("c1", "", 0L, null, null, null, null, null, listOf(button))
        FeedResultHandler(feed, home)(Result.success(FeedContentResponse("ok", 0L, Feed(listOf(card), emptyList()))))
        Finger.idle()
        press(rows(feed.binding!!.itemList as RecyclerView).getChildAt(0).requireViewById(R.id.primary_button_3))

        val pager = next<NewFeaturePagerActivity>(home)
        Finger.look(pager, "new_feature_pager")
        assertEquals(emptyList<String>(), Finger.unreached(pager.window.decorView))
        val pages = pager.requireViewById<ViewPager2>(R.id.pager)
        val (x, y) = Finger.centre(pages)
        Finger.drag(pager.window.decorView, x + 400, y, x - 400, y)
        Finger.idle(500)
        assertEquals(1, pages.currentItem)
        Finger.tap(pager.requireViewById<TabLayout>(R.id.tabs).getTabAt(3)!!.view)
        Finger.idle(500)
        assertEquals(3, pages.currentItem)
        Finger.look(pager, "new_feature_pager_last")
        Finger.tap(pager.requireViewById(R.id.back_button_5))
        assertTrue(pager.isFinishing)
    }

    @Test
    fun theTutorialsTabsGuideOpensTheTutorialScreenWhoseButtonsEachOpenTheirPageOffline() {
        offline()
        val home = home()
        pressTab(home, home.getString(R.string.main_tab_tutorials))
        val tab = home.supportFragmentManager.findFragmentById(home.binding.frameTen.id) as app.feed.TutorialFragment
        await { tab.requireView().requireViewById<View>(R.id.action_panel).visibility == View.GONE }
        press(tab.requireView().requireViewById(R.id.title_text))
        val guide = home.supportFragmentManager.findFragmentById(android.R.id.content) as TutorialFragment
        press(rows(guide.requireView().requireViewById(R.id.recycler_list)).getChildAt(0))

        val tutorial = next<TutorialActivity>(home)
        await { tutorial.requireViewById<View>(R.id.buttons_layout).visibility == View.VISIBLE }
        Finger.look(tutorial, "tutorial")
        assertEquals(emptyList<String>(), Finger.unreached(tutorial.window.decorView))
        // Forum, support, support link, website and video each open their page.
        for (link in listOf(R.id.header_layout, R.id.bottom_bar, R.id.progress_layout, R.id.menu_button, R.id.video_image)) {
            Finger.tap(tutorial.requireViewById(link))
            assertNotNull(shadowOf(tutorial).nextStartedActivity.data)
        }
        // Getting started and the guide show over it; back leaves them.
        Finger.tap(tutorial.requireViewById(R.id.back_image))
        assertTrue(tutorial.supportFragmentManager.findFragmentById(android.R.id.content) is GettingStartedFragment)
        tutorial.onBackPressedDispatcher.onBackPressed()
        Finger.idle()
        Finger.tap(tutorial.requireViewById(R.id.name_text))
        assertTrue(tutorial.supportFragmentManager.findFragmentById(android.R.id.content) is TutorialFragment)
        tutorial.onBackPressedDispatcher.onBackPressed()
        Finger.idle()
        Finger.tap(tutorial.requireViewById(R.id.toolbar_layout))
        assertTrue(tutorial.isFinishing)
    }

    /** The buttons of [activity]'s composition, in the order they are laid out. */
    private fun buttons(activity: Activity): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config }) + node.children.flatMap(::walk)
        return walk(Finger.composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** A finger at the centre of [button], an element of [activity]'s composition. */
    private fun tap(activity: Activity, button: SemanticsNode) {
        val at = IntArray(2).also(Finger.composeRoot(activity.window.decorView)!!.view::getLocationInWindow)
        Finger.tapAt(activity.window.decorView, at[0] + button.boundsInRoot.center.x, at[1] + button.boundsInRoot.center.y)
        DebugMenuDriver.idleFrames()
    }

    @Test
    fun storedSettingsShowTheOnboardingWhoseNextTurnsThePagesAndWhoseSkipEndsIt() {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        val singleton = app.generatedComponent() as AppComponents.SingletonC
        val body = JSONObject().put(StringDecoder.h("", 2623), JSONObject().put("onboarding_show_cards", true))
        runBlocking { OracleResponseDataStore.create(app, singleton.analyticsLogger()).saveResponse(OracleResponse(rawBody = body.toString())) }
        val home = home()
        var started: ShadowActivity.IntentForResult? = null
        await { shadowOf(home).nextStartedActivityForResult?.also { started = it } != null }
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, started!!.intent).setup().get()
        DebugMenuDriver.textsShowing(onboarding, app.getString(R.string.onboarding_title_1))
        Finger.look(onboarding, "onboarding")
        // Skip, then next.
        tap(onboarding, buttons(onboarding).last())
        DebugMenuDriver.textsShowing(onboarding, app.getString(R.string.onboarding_title_2))
        Finger.look(onboarding, "onboarding_2")
        tap(onboarding, buttons(onboarding).first())
        assertTrue(onboarding.isFinishing)
        assertEquals(true, PersistSettings.onboardingCompletedOrSkipped)
    }

    @Test
    fun afterFiveSharesTheHomeAsksForAReviewWhoseButtonsTakeAFinger() {
        PersistSettings.projectsShared = 5
        val home = home()
        // The start's device check shows its progress over the prompt until it ends.
        await { ShadowDialog.getShownDialogs().none { it is android.app.ProgressDialog && it.isShowing } }
        val ask = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single { it.isShowing }
        Finger.look(home, "review_prompt")
        assertEquals(emptyList<String>(), Finger.unreached(ask.window!!.decorView))
        Finger.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE))
        val rate = ShadowDialog.getLatestDialog() as AlertDialog
        assertFalse(ask.isShowing)
        Finger.look(home, "review_rate")
        assertEquals(emptyList<String>(), Finger.unreached(rate.window!!.decorView))
        Finger.tap(rate.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(PersistSettings.ReviewResponse.RATED, PersistSettings.reviewPopupResponse)
        assertEquals(home.packageName, shadowOf(home).nextStartedActivity.data.toString())
    }

    @Test
    fun theSurveyTakesAChoiceAndATypedAnswerByFingerAndFinishesAtTheLast() {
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
        val activity = Robolectric.buildActivity(SurveyActivity::class.java).setup().get()
        val viewModel = SurveyViewModel(survey, Localizations(emptyMap()), "hook", object : EventListener {
            override fun onEvent(event: AdEvent) {}
        })
        activity.setContent { SurveyActivityScreen(viewModel, activity) }
        DebugMenuDriver.textsShowing(activity, "Why do you edit?")
        Finger.look(activity, "survey")
        Finger.tapText(activity.window.decorView, "For fun")
        DebugMenuDriver.idleFrames()
        val page = viewModel.state.value as SurveyViewState.Content
        assertTrue(page.isCtaButtonEnabled)
        Finger.look(activity, "survey_answered")
        Finger.tapText(activity.window.decorView, activity.getString(page.ctaButtonText))
        DebugMenuDriver.textsShowing(activity, "Again?")
        Finger.tapText(activity.window.decorView, "Yes")
        DebugMenuDriver.idleFrames()
        Finger.tapText(activity.window.decorView, activity.getString((viewModel.state.value as SurveyViewState.Content).ctaButtonText))
        DebugMenuDriver.idleFrames()
        assertEquals(SurveyActivityAction.Finish, viewModel.actions.value)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun theAccountsDeleteShowsThePromptDialogWhoseButtonsTakeAFinger() {
        // The prompt dialog (layout dialog) is shown by the account screens: home -> side menu -> My account ->
        // (signed in) manage -> delete.
        FirebaseAuth.getInstance().signInWithCredential(EmailAuthProvider.getCredential("ada@example.org", "secret"))
        try {
            val home = home()
            openSideMenuEntry(home, R.string.drawer_account)
            val account = next<MyAccountActivity>(home)
            Finger.idle()
            press(MyAccountActivity.getViewModelStoreOwner(account)!!.saveButton)
            val manage = next<ManageAccountActivity>(account)
            val form = manage.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(manage) as ScrollableFormBinding
            press(form.actionButton)
            val prompt = ShadowDialog.getLatestDialog()
            Finger.look(manage, "prompt_dialog")
            val root = prompt.window!!.decorView
            assertNotNull(withText(root, manage.getString(2132017451)))
            assertEquals(emptyList<String>(), Finger.unreached(root))
        } finally {
            FirebaseAuth.getInstance().signOut()
        }
    }
}
