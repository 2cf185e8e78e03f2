package com.prinovo.app.motion.activities

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.EditorInfo
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.brimedex.DebugMenuDriver
import app.editor.params.EasingCurveFragment
import app.editor.params.FillEditorFragment
import app.export2.AdEvent
import app.export2.EventListener
import app.importer.SceneTemplateImporterImpl
import app.media.countMediaElements
import app.motion.ui.PanelState
import app.ui.Finger
import app.ui.binding.DeleteAccountBinding
import app.ui.binding.ScrollableFormBinding
import app.wellafen.PaywallKind
import app.wellafen.PurchaseStateListener
import app.wellafen.registerPurchaseStateObserver
import app.wellafen.unregisterPurchaseStateObserver
import codec.StringCodec
import com.dormevan.concierge.ui.brimedex.IDsActivity
import com.dormevan.oracle.brimedex.RedeemGiftCodeActivity
import com.firebase.ui.auth.AuthUI
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.audiobrowser.AudioBrowserActivity
import com.prinovo.app.motion.activities.audiobrowser.AudioBrowserActivityTest
import com.prinovo.app.motion.activities.audiobrowser.AudioBrowserFragment
import com.prinovo.app.motion.activities.effectbrowser.EffectBrowserActivity
import com.prinovo.app.motion.activities.effectbrowser.EffectBrowserView
import com.prinovo.app.motion.activities.effectbrowser.EffectDetailFragment
import com.prinovo.app.motion.activities.main.NewProjectFragment
import com.prinovo.app.motion.activities.mediabrowser.MediaBrowser
import com.prinovo.app.motion.activities.mediabrowser.MediaBrowserTest
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.ranking.ui.editprofile.EditProfileActivity
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.KeyableTransform
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.ShapeElement
import com.prinovo.app.motion.scene.StyledText
import com.prinovo.app.motion.scene.serializer.serializeScene
import com.prinovo.app.motion.scene.toCompound
import com.prinovo.app.motion.scene.visualeffect.VisualEffect
import com.prinovo.app.motion.scene.visualeffect.registerVisualEffect
import com.prinovo.importer.ui.ImportActivity
import com.prinovo.monetization.ui.PaywallActivity
import com.prinovo.template.importpreview.ui.ImportPreviewState
import com.prinovo.template.importpreview.ui.TemplateImportPreviewActivity
import functional.Either
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import splines.BSplineFactory
import java.io.File
import java.time.Duration

/**
 * The browsers, import screens, account, paywall and debug screens by touch: each screen opened as its
 * opener opens it, looked at as a PNG (target/looks), every shown control reached by a finger at its
 * centre, and each job done by finger.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BrowserAccountScreensByTouchTest {

    /** Lets the last frames run, so that none stays scheduled into the next test. */
    @After
    fun runPendingFrames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper (its clock moving) until [done], for at most ten seconds. */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Finger.idle(16)
            Thread.sleep(5)
        }
        assertTrue("timed out", done())
    }

    /** Renders [activity] as target/looks/[name].png and checks that a finger reaches each control under [root]. */
    private fun lookAndReach(activity: Activity, name: String, root: View = activity.window.decorView) {
        Finger.look(activity, name)
        assertEquals(name, emptyList<String>(), Finger.unreached(root))
    }

    private fun editor(intent: Intent = Intent(app, EditActivity::class.java)) =
        Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()

    /** The editor's add menu by a finger on the add button, its [entry] by a finger on the menu's row. */
    private fun pickInAddMenu(editor: EditActivity, entry: Int) {
        Finger.tap(editor.binding.navBar.addButton)
        Finger.idle()
        val list = listIn(Finger.windows().last())!!
        Finger.tap(list.getChildAt(entry - list.firstVisiblePosition))
        Finger.idle(200)
    }

    private fun listIn(view: View): ListView? = view as? ListView
        ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }

    /** The nodes under [node] that take a click and show [text], in drawing order. */
    private fun clickables(node: SemanticsNode, text: String): List<SemanticsNode> =
        listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config && text in DebugMenuDriver.texts(it) }) +
            node.children.flatMap { clickables(it, text) }


    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun theMediaBrowserListsTheDevicePicturesAndATappedOneBecomesALayer() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        Robolectric.setupContentProvider(MediaBrowserTest.MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val editor = editor()
        pickInAddMenu(editor, 3)
        val request = shadowOf(editor).nextStartedActivityForResult
        val browser = Robolectric.buildActivity(MediaBrowser::class.java, request.intent).setup().get()
        settle { browser.binding.itemList.childCount > 0 }
        lookAndReach(browser, "media_browser")

        // A tap on the picture selects it (its name shows), the done button hands it back.
        val picture = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "5")
        Finger.tap(browser.binding.itemList.row(browser.adapter.mediaList.indexOfFirst { it.uri == picture }))
        assertEquals(picture, browser.selectedItem()!!.uri)
        Finger.look(browser, "media_browser_picked")
        Finger.tap(browser.binding.actionButton)
        assertTrue(browser.isFinishing)

        // The editor adds it as a layer filled with the picture.
        shadowOf(editor).receiveResult(request.intent, shadowOf(browser).resultCode, shadowOf(browser).resultIntent)
        settle { editor.sceneHolder.rootScene.elements.isNotEmpty() }
        val layer = editor.sceneHolder.rootScene.elements.single()
        assertEquals(FillType.MEDIA, layer.fillType)
        assertEquals(picture, layer.fillImage)
    }

    @Test
    fun theAudioBrowsersCategoriesBackCloseAndPermissionButtonsTakeATap() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        Robolectric.setupContentProvider(AudioBrowserActivityTest.MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val editor = editor()
        pickInAddMenu(editor, 4)
        val intent = shadowOf(editor).nextStartedActivityForResult.intent
        val browser = Robolectric.buildActivity(AudioBrowserActivity::class.java, intent).setup().get()
        val categories = browser.findViewById<RecyclerView>(R.id.trackList)!!
        settle { categories.childCount == 4 }
        lookAndReach(browser, "audio_browser")

        // The songs row opens its list over the categories; the list's back button returns to them.
        Finger.tap(categories.row(0))
        settle { browser.supportFragmentManager.fragments.any { it is AudioBrowserFragment && it.isResumed } }
        val list = browser.supportFragmentManager.fragments.filterIsInstance<AudioBrowserFragment>().single().requireView()
        lookAndReach(browser, "audio_browser_songs", list)
        Finger.tap(list.findViewById<View>(R.id.menu_button)!!)
        settle { AudioBrowserActivity.isCategoryMode(browser) }
        Finger.tap(browser.findViewById<View>(R.id.closeButton)!!)
        assertTrue(browser.isFinishing)

        // Without the permission the browser asks for it from its button.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val asking = Robolectric.buildActivity(AudioBrowserActivity::class.java, intent).setup().get()
        lookAndReach(asking, "audio_browser_no_permission")
        Finger.tap(asking.findViewById<View>(R.id.addButton)!!)
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, shadowOf(asking).lastRequestedPermission.requestedPermissions.single())
    }

    @Test
    fun theFontBrowsersRowsDrawerSearchAndPickTakeATap() {
        // The text panel's more-fonts button sends the browser's intent (the panel is the editor's, opened by its layer-bar button).
        val editor = editor()
        val holder = editor.sceneHolder
        holder.setScene(holder.scene.copy(elements = listOf(SceneElement(SceneElementType.Text, 0, 1000, id = 6L, text = StyledText("Hello")))), SceneSelection(selectedElements = setOf(6L)))
        Finger.tap(editor.binding.propertyGrid.primaryButton)
        editor.supportFragmentManager.executePendingTransactions()
        // The panel's top bar: its font button shows the font list, whose more-fonts button opens the browser.
        val bar = Shadow.extract<ShadowWindowManagerImpl>(editor.windowManager).views.last { it.findViewById<View>(R.id.topBar) != null }
        Finger.tap(bar.findViewById<View>(R.id.fontButton)!!)
        Finger.tap(bar.findViewById<View>(R.id.moreFontsButton)!!)
        val request = shadowOf(editor).nextStartedActivityForResult
        val browser = Robolectric.buildActivity(FontBrowserActivity::class.java, request.intent).setup().get()
        val binding = FontBrowserActivity.getBinding(browser)
        settle { binding.recyclerView.childCount > 0 }
        lookAndReach(browser, "font_browser")

        // The first row's heart makes its font a favourite.
        Finger.tap(binding.recyclerView.row(0).findViewById<View>(R.id.like_button)!!)
        assertEquals(1, PersistSettings.favoriteFonts.size)

        // The menu button opens the drawer, whose filters and import item take a tap; a tap beside it closes it.
        Finger.tap(binding.menuButton)
        val drawer = binding.drawerLayout
        repeat(60) { Finger.idle(16); drawer.computeScroll() }
        assertTrue(drawer.isDrawerOpen(binding.navigationView))
        lookAndReach(browser, "font_browser_drawer", binding.navigationView)
        val sansSerif = PersistSettings.fontFilterSansSerif
        Finger.tap(binding.navigationView.getHeaderView(0).findViewById<View>(R.id.first_checkBox)!!)
        assertEquals(!sansSerif, PersistSettings.fontFilterSansSerif)
        Finger.tap(binding.navigationView.getHeaderView(0).findViewById<View>(R.id.first_checkBox)!!)
        // Its import item asks for font files.
        val importItem = ArrayList<View>().also { binding.navigationView.findViewsWithText(it, browser.getString(R.string.title_FontsCategoryPack), View.FIND_VIEWS_WITH_TEXT) }
        Finger.tap(importItem.single { it.isShown })
        assertNotNull(shadowOf(browser).nextStartedActivityForResult)
        Finger.tapAt(drawer, drawer.width - 20f, drawer.height / 2f)
        repeat(60) { Finger.idle(16); drawer.computeScroll() }
        assertFalse(drawer.isDrawerOpen(binding.navigationView))

        // The search button shows the search field and its close button, which hides it again.
        Finger.tap(binding.backButton)
        assertEquals(View.VISIBLE, binding.searchField.visibility)
        lookAndReach(browser, "font_browser_search")
        Finger.tap(binding.closeButton)
        assertEquals(View.INVISIBLE, binding.searchField.visibility)

        // A tap on a row hands its font back.
        Finger.tap(binding.recyclerView.row(1))
        settle { browser.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(browser).resultCode)
    }

    @Test
    fun theEffectBrowserOpensACategoryAnEffectsDetailsAndAddsItAndSearches() {
        registerVisualEffect(VisualEffect("glow", "Glow"))
        registerVisualEffect(VisualEffect("blur", "Blur"))
        // The effects list's add row sends the browser's intent (the list is the editor's panel).
        val editor = editor()
        val holder = editor.sceneHolder
        holder.setScene(holder.scene.copy(elements = listOf(SceneElement(SceneElementType.Shape, 0, 1000, id = 7L))), SceneSelection(selectedElements = setOf(7L)))
        Finger.tap(editor.binding.propertyGrid.tertiaryButton)
        editor.supportFragmentManager.executePendingTransactions()
        val effects = editor.supportFragmentManager.fragments.single().requireView() as RecyclerView
        Finger.idle()
        Finger.tap(effects.findViewHolderForAdapterPosition(0)!!.itemView)
        val request = shadowOf(editor).nextStartedActivityForResult

        val browser = Robolectric.buildActivity(EffectBrowserActivity::class.java, request.intent).setup().get()
        val categories = browser.findViewById<RecyclerView>(R.id.first_list)!!
        settle { categories.childCount > 0 }
        lookAndReach(browser, "effect_browser")

        // A category lists its effects; Glow opens its details, whose heart and add row take a tap.
        Finger.tap(categories.row(0))
        val list = browser.findViewById<RecyclerView>(R.id.list_6)
        settle { (list?.childCount ?: 0) == 2 }
        lookAndReach(browser, "effect_browser_category")
        Finger.tap(list!!.row(1))
        settle { browser.supportFragmentManager.fragments.singleOrNull() is EffectDetailFragment }
        val details = browser.supportFragmentManager.fragments.single().requireView()
        settle { details.findViewById<RecyclerView>(R.id.recycler_view)!!.childCount == 1 }
        lookAndReach(browser, "effect_browser_details")
        Finger.tap(details.findViewById<View>(R.id.icon_image_3)!!)
        assertEquals(setOf("glow"), PersistSettings.favoriteEffects)
        Finger.tap(details.findViewById<View>(R.id.separatorView)!!)
        settle { browser.isFinishing }
        shadowOf(editor).receiveResult(request.intent, shadowOf(browser).resultCode, shadowOf(browser).resultIntent)
        Finger.idle()
        val layer = holder.scene.elements.single()
        assertEquals(listOf("glow"), layer.visualEffectOrder.map { layer.visualEffects.getValue(it).id })

        // The search button opens the search page; typed text lists the effects that hold it.
        val searching = Robolectric.buildActivity(EffectBrowserActivity::class.java, request.intent).setup().get()
        Finger.tap(searching.findViewById<View>(R.id.third_button_2)!!)
        settle { searching.supportFragmentManager.fragments.singleOrNull() is EffectBrowserView }
        val input = searching.findViewById<android.widget.EditText>(R.id.search_input)!!
        Finger.tap(input)
        input.onCreateInputConnection(EditorInfo())!!.commitText("glo", 1)
        Finger.idle(400)
        val results = searching.findViewById<RecyclerView>(R.id.results_list)!!
        settle { results.childCount == 1 }
        lookAndReach(searching, "effect_browser_search")
        Finger.tap(results.row(0))
        settle { searching.supportFragmentManager.fragments.singleOrNull() is EffectDetailFragment }
        // The details' back button returns to the search.
        Finger.tap(searching.supportFragmentManager.fragments.single().requireView().findViewById<View>(R.id.action_button_3)!!)
        settle { searching.supportFragmentManager.fragments.singleOrNull() is EffectBrowserView }
    }

    @Test
    fun thePremadeElementsSheetAndTheTemplateImportPreviewShowAndTheirButtonsTakeATap() {
        // The add menu's premade entry opens the premade elements sheet (offline: no cards).
        val editor = editor(Intent(app, EditActivity::class.java).putExtras(bundleOf(StringCodec.decode("", 2583) to "Trip")))
        settle { editor.viewModel.currentState() != null }
        pickInAddMenu(editor, 5)
        settle { editor.viewModel.state.value is PanelState.PremadeState }
        DebugMenuDriver.idleFrames()
        Finger.look(editor, "premade_elements")

        // A template imported from the home's templates opens in the preview; its next button asks, then opens the editor.
        ShadowChoreographer.setPaused(false)
        val layer = ShapeElement(KeyableTransform(), 0, 3000, BSplineFactory.rectangle(-50f, -50f, 50f, 50f).toCompound(),
            imageUri = Uri.fromFile(File(app.cacheDir, "beach.png")), fillType = FillType.MEDIA)
        val template = Scene(title = "Postcard", width = 1080, height = 1920, elements = listOf(layer))
        val xml = File(app.cacheDir, "postcard.xml").apply { writeText(serializeScene(template)) }
        val home = DebugMenuDriver.home()
        val id = (SceneTemplateImporterImpl(app, object : EventListener { override fun onEvent(event: AdEvent) {} })
            .importTemplate(template, xml.toString()) as Either.Right<String>).value
        home.openSceneEditor(template.countMediaElements(), "", id, template.type, true, ImportPreviewState.IdleState)
        val preview = Robolectric.buildActivity(TemplateImportPreviewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val content = preview.findViewById<View>(android.R.id.content)!!
        val next = preview.getString(2132019728)
        settle { Finger.composeRoot(content)?.also { it.measureAndLayoutForTest() }?.semanticsOwner?.unmergedRootSemanticsNode?.let { root -> clickables(root, next).any { SemanticsProperties.Disabled !in it.config } } == true }
        lookAndReach(preview, "import_preview")
        // The crop tooltip shows over the top bar first; its button closes it.
        val tooltip = Finger.windows().last()
        Finger.tapText(tooltip, preview.getString(R.string.positive_button))
        settle { !tooltip.isShown }
        Finger.look(preview, "import_preview_tooltip_closed")
        // Two buttons read "next": an invisible copy under the back button keeps the title centred; the shown one is at the top right.
        val shown = clickables(Finger.composeRoot(content)!!.semanticsOwner.unmergedRootSemanticsNode, next).last().boundsInWindow
        Finger.tapAt(content.rootView, shown.center.x, shown.center.y)
        settle { ShadowDialog.getLatestDialog() is AlertDialog }
        Finger.look(preview, "import_preview_next_dialog")
        Finger.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        assertTrue(preview.isFinishing)
        assertEquals(EditActivity::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)
    }

    @Test
    fun theImportScreenShowsItsProgressAndSaveToStorageItsScreen() {
        // A scene file opened with the app: the import screen shows its progress, then its message, and closes.
        ShadowChoreographer.setPaused(true)
        val file = File(app.cacheDir, "shared.xml").apply { writeText("<scene/>") }
        val controller = Robolectric.buildActivity(ImportActivity::class.java,
            Intent(Intent.ACTION_VIEW).setClass(app, ImportActivity::class.java).setDataAndType(Uri.fromFile(file), "")).setup()
        Finger.idle(50)
        lookAndReach(controller.get(), "import")
        settle { controller.get().isFinishing }
        assertEquals(1, ShadowToast.shownToastCount())
        controller.pause().stop().destroy()
        Finger.idle(1000)
        ShadowChoreographer.setPaused(false)

        // Save to storage as the export's share list starts it (its extras' keys are hidden texts).
        val save = Robolectric.buildActivity(SaveToStorageActivity::class.java, Intent(app, SaveToStorageActivity::class.java)).setup().get()
        lookAndReach(save, "save_to_storage")
    }

    /** The account's licences (the billing stand-in answers unpaid). */
    private val licences get() = ((app as MotionApplication).generatedComponent() as AppComponents.SingletonC).licenseManager()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun signIn() =
        FirebaseAuth.getInstance().signInWithCredential(EmailAuthProvider.getCredential("ada@example.org", "secret"))

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)!!

    /** The view showing [text] under [root], if any. */
    private fun View.withText(text: String): TextView? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** The newest window's root (a dialog or popup over the screen). */
    private fun top() = Finger.windows().last()

    /** Home -> its menu button -> the side menu's My account entry: the account screen. */
    private fun accountFromHome(): MyAccountActivity {
        val home = DebugMenuDriver.home()
        // The start's device check shows its progress over the home until its probe ends
        settle { Finger.windows().none { it !== home.window.decorView && it.isShown } }
        Finger.tap(home.binding.menuButton)
        // Robolectric draws no frames: the drawer's slide is run here
        repeat(60) { Finger.idle(16); home.binding.drawerLayout.computeScroll() }
        Finger.tap(home.binding.navigationView.requireViewById(R.id.drawer_item_account))
        return Robolectric.buildActivity(MyAccountActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /**
     * Home -> side menu -> My account, signed out and in: its rows and buttons apart; retry asks the store
     * again, the account button signs in, the menu button signs out, back leaves.
     */
    @Test
    fun myAccountTakesAFingerOnEachControl() {
        val account = accountFromHome()
        settle { licences.getSubscriptionState().value.queryState == PaywallKind.ERROR }
        lookAndReach(account, "account_signed_out")
        val retry = account.view<View>(R.id.retry_button)
        assertEquals(View.VISIBLE, retry.visibility)
        // Retry asks the store again, which fails the same way; untouched, the state stays as it is.
        val asked = mutableListOf<PaywallKind>()
        val listener = PurchaseStateListener { asked += it.queryState }
        registerPurchaseStateObserver(listener)
        Finger.idle(2000)
        assertEquals(listOf(PaywallKind.ERROR), asked)
        asked.clear()
        Finger.tap(retry)
        settle { asked.isNotEmpty() }
        assertEquals(PaywallKind.ERROR, asked.last())
        unregisterPurchaseStateObserver(listener)
        assertFalse(licences.hasActiveLicense())

        // Signed out, the account button opens the sign-in; signed in, the account shows the user.
        Finger.tap(account.view(R.id.save_button_2))
        val signIn = shadowOf(account).nextStartedActivityForResult
        assertEquals(AuthUI.ACTION_SIGN_IN, signIn.intent.action)
        // What the sign-in screen does: sign in with the entered credential and return.
        signIn()
        shadowOf(account).receiveResult(signIn.intent, Activity.RESULT_OK, null)
        Finger.idle()
        lookAndReach(account, "account_signed_in")
        assertEquals("ada@example.org", account.view<TextView>(R.id.email_text_2).text.toString())
        Finger.tap(account.view(R.id.menu_button_4))
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(View.INVISIBLE, account.view<View>(R.id.menu_button_4).visibility)

        Finger.tap(account.view(R.id.back_button_2))
        assertTrue(account.isFinishing)
    }

    /**
     * Home -> side menu -> My account, signed in: its account button opens manage account: the picture
     * card's menu asks the gallery, the more menu's entry and the delete button ask first (their delete
     * goes on to re-authenticate with the sign-in method, whose id is a hidden text: nothing follows), a new
     * name is saved (the sign-in service is offline: its error), close asks before the change is dropped,
     * back signs out and leaves.
     */
    @Test
    fun manageAccountTakesAFingerOnEachControl() {
        signIn()
        val account = accountFromHome()
        Finger.idle()
        Finger.tap(account.view(R.id.save_button_2))
        val manage = Robolectric.buildActivity(ManageAccountActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
        val form = manage.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(manage) as ScrollableFormBinding
        lookAndReach(manage, "manage_account")

        // The picture card: its menu's gallery entry asks for a picture.
        Finger.tap(form.cardView)
        val pictureMenu = top()
        lookAndReach(manage, "manage_account_picture_menu", pictureMenu)
        Finger.tap(pictureMenu.withText(manage.getString(R.string.GetFromGalleryStr))!!)
        Finger.idle(100)
        assertNotNull(shadowOf(manage).nextStartedActivityForResult)
        shadowOf(manage).clearNextStartedActivities()

        // The more menu's one entry asks before deleting; so does the delete button; cancel keeps the account.
        Finger.tap(form.listButton)
        val moreMenu = top()
        Finger.tap(listIn(moreMenu)!!.getChildAt(0))
        // A list runs its row's click once the row's pressed state has shown
        Finger.idle(100)
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(ask.isShowing)
        lookAndReach(manage, "manage_account_delete_asks", top())
        Finger.tap(top().withText(manage.getString(R.string.cancel_string))!!)
        assertFalse(ask.isShowing)
        Finger.tap(form.actionButton)
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(confirm !== ask && confirm.isShowing)
        Finger.tap(top().withText(manage.getString(R.string.negative_button_2))!!)
        assertNull(shadowOf(manage).nextStartedActivity)
        Finger.tap(top().withText(manage.getString(R.string.cancel_string))!!)
        assertFalse(confirm.isShowing)
        assertEquals("ada@example.org", FirebaseAuth.getInstance().currentUser!!.email)

        // A new name: save shows the saving cover, then the sign-in service's offline error.
        Finger.tap(form.editText)
        form.editText.setText("Ada")
        assertTrue(form.confirmButton.isEnabled)
        Finger.tap(form.confirmButton)
        settle { ShadowDialog.getLatestDialog() !== confirm }
        val error = ShadowDialog.getLatestDialog()
        lookAndReach(manage, "manage_account_save_error", top())
        assertEquals(View.GONE, form.footerLayout.visibility)
        Finger.tap(top().withText(manage.getString(R.string.ok_string))!!)
        assertFalse(error.isShowing)
        assertNull(FirebaseAuth.getInstance().currentUser!!.displayName)

        // Close with the changed name asks first; cancel stays, back signs out and leaves.
        Finger.tap(form.closeButton)
        val discard = ShadowDialog.getLatestDialog()
        Finger.tap(top().withText(manage.getString(R.string.cancel_string))!!)
        assertFalse(discard.isShowing)
        assertFalse(manage.isFinishing)
        Finger.tap(form.backButton)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(manage.isFinishing)
    }

    /**
     * Delete account (its opener follows a re-authentication that can't be had here, so it is started as its
     * existing test does): delete is off until the agreement row is ticked; then it deletes, which fails
     * offline: the error's button leaves, cancelled, the account kept. Close leaves too.
     */
    @Test
    fun deleteAccountAgreesAndDeletesByFinger() {
        signIn()
        val delete = Robolectric.buildActivity(AgreeDeleteAccountActivity::class.java).setup().get()
        val binding = delete.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(delete) as DeleteAccountBinding
        lookAndReach(delete, "delete_account")
        assertFalse(binding.deleteAccount.isEnabled)
        Finger.tap(binding.optionDeleteRow)
        assertTrue(binding.optionTrailingIcon.isSelected)
        assertTrue(binding.deleteAccount.isEnabled)
        lookAndReach(delete, "delete_account_agreed")
        Finger.tap(binding.deleteAccount)
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        lookAndReach(delete, "delete_account_failed", top())
        Finger.tap(top().withText(delete.getString(R.string.positive_button))!!)
        assertTrue(delete.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(delete).resultCode)
        assertEquals("ada@example.org", FirebaseAuth.getInstance().currentUser!!.email)

        val again = Robolectric.buildActivity(AgreeDeleteAccountActivity::class.java).setup().get()
        Finger.tap(again.view(R.id.close_button))
        assertTrue(again.isFinishing)
    }

    /**
     * Home -> new project -> Create -> the editor; a new shape's fill keyed at its start and end; the
     * keyframe button held opens the easing panel, where the locked step easing is tried once (its hint's
     * OK) and then opens the paywall. Unpaid, billing answers with an error and no offers, so the paywall
     * shows its error dialog, whose retry asks the store again and whose cancel leaves, cancelled, unpaid.
     */
    @Test
    fun thePaywallUnpaidShowsItsDialogWhoseButtonsTakeAFinger() {
        PersistSettings.projectsCreated = 1 // not a first project: no resolution is chosen from the device's encoders
        val home = DebugMenuDriver.home()
        Finger.tap(home.binding.root.requireViewById(R.id.new_project_button))
        val create = home.supportFragmentManager.fragments.filterIsInstance<NewProjectFragment>().single().requireView()
        Finger.tap(create.requireViewById(R.id.confirm_button_2))
        val editor = Robolectric.buildActivity(EditActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        Finger.tap(editor.binding.navBar.addButton)
        Finger.tap(listIn(top())!!.getChildAt(0))
        Finger.idle(100) // a list runs the click once its pressed state has shown
        Finger.tap(editor.binding.propertyGrid.secondaryButton)
        Finger.idle(300)
        val fill = editor.supportFragmentManager.fragments.filterIsInstance<FillEditorFragment>().last().requireView() as android.view.ViewGroup
        val field = fill.requireViewById<View>(R.id.colorPicker)
        Finger.tap(fill.getChildAt(0))
        editor.seekTo(editor.sceneHolder.scene.elements.single().endTime)
        Finger.centre(field).let { (x, y) -> Finger.tapAt(field.rootView, x, y) }
        Finger.centre(fill.getChildAt(0)).let { (x, y) -> Finger.tapAt(fill.rootView, x, y, ViewConfiguration.getLongPressTimeout() + 100L) }
        val easing = editor.supportFragmentManager.fragments.filterIsInstance<EasingCurveFragment>().single().requireView()
        Finger.tap(easing.requireViewById(R.id.seventh_button))
        Finger.tap(top().withText(app.getString(android.R.string.ok))!!)
        val intent = shadowOf(editor).nextStartedActivity
        assertEquals(PaywallActivity::class.java.name, intent.component!!.className)

        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, intent).setup().get()
        settle { Finger.windows().last() !== paywall.window.decorView }
        Finger.look(paywall, "paywall_unpaid")
        val asked = mutableListOf<PaywallKind>()
        val listener = PurchaseStateListener { asked += it.queryState }
        registerPurchaseStateObserver(listener)
        Finger.idle(2000)
        asked.clear()
        Finger.tapText(top(), paywall.getString(R.string.paywall_dialog_kt_string_2))
        settle { asked.isNotEmpty() }
        unregisterPurchaseStateObserver(listener)
        assertFalse(paywall.isFinishing)
        settle { Finger.windows().last() !== paywall.window.decorView }
        Finger.tapText(top(), paywall.getString(R.string.paywall_dialog_kt_string))
        assertTrue(paywall.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paywall).resultCode)
        assertFalse(licences.hasActiveLicense())
    }

    /**
     * Home -> four fingers held -> the debug menu: its rows apart and readable; the ids row opens the ids
     * screen, which lists the ids readably (selectable texts, no control); the gift-code row opens its
     * dialog: redeem fails offline (its message shows) and leaves, cancel leaves; the close-the-app row
     * starts the exit.
     */
    @Test
    fun theDebugMenuRowsAndTheIdsScreenTakeAFinger() {
        val menu = DebugMenuDriver.open(DebugMenuDriver.home())
        val rows = menu.view<View>(android.R.id.content)
        DebugMenuDriver.textsShowing(menu, app.getString(R.string.redeemGiftCodeLabel))
        lookAndReach(menu, "debug_menu")

        Finger.tapText(rows, app.getString(R.string.concierge_secret_menu_show_ids_title))
        val ids = Robolectric.buildActivity(IDsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val idsRoot = Finger.composeRoot(ids.window.decorView)!!
        // Robolectric draws no frames: the list is laid out here, which composes its rows
        val shown = { idsRoot.measureAndLayoutForTest(); DebugMenuDriver.texts(idsRoot.semanticsOwner.unmergedRootSemanticsNode) }
        settle { "backup_persistent_id" in shown() }
        lookAndReach(ids, "debug_menu_ids")
        val value = shown().let { it[it.indexOf("backup_persistent_id") + 1] }
        assertTrue(value.isNotEmpty())

        Finger.tapText(rows, app.getString(R.string.redeemGiftCodeLabel))
        val redeemIntent = shadowOf(app).nextStartedActivity
        val redeem = Robolectric.buildActivity(RedeemGiftCodeActivity::class.java, redeemIntent).setup().get()
        val dialogRoot = ShadowDialog.getLatestDialog().window!!.decorView
        lookAndReach(redeem, "debug_menu_redeem", dialogRoot)
        val code = dialogRoot.findViewById<TextView>(R.id.edit_text_dialog_input)!!
        Finger.tap(code)
        code.text = "GIFT-1"
        Finger.tap(dialogRoot.withText(app.getString(R.string.redeemGiftCodePositiveButton))!!)
        settle { redeem.isFinishing }
        assertEquals(app.getString(R.string.giftCodeGenericError), ShadowToast.getTextOfLatestToast())
        val cancelled = Robolectric.buildActivity(RedeemGiftCodeActivity::class.java, redeemIntent).setup().get()
        Finger.tap(ShadowDialog.getLatestDialog().window!!.decorView.withText(app.getString(R.string.redeemGiftCodeNegativeButton))!!)
        assertTrue(cancelled.isFinishing)

        Finger.tapText(rows, app.getString(R.string.debug_menu_close_app))
        assertEquals("com.dormevan.brimedex.ui.items.exit.ExitActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** The gift-code dialog gives its field the focus again half a second after it shows, on the main thread. */
    @Test
    fun theGiftCodeFieldTakesTheFocusHalfASecondAfterTheDialogShows() {
        val menu = DebugMenuDriver.open(DebugMenuDriver.home())
        Finger.tapText(menu.view(android.R.id.content), app.getString(R.string.redeemGiftCodeLabel))
        Robolectric.buildActivity(RedeemGiftCodeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val code = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<TextView>(R.id.edit_text_dialog_input)!!
        code.clearFocus()
        assertFalse(code.hasFocus())
        Finger.idle(500)
        assertTrue(code.hasFocus())
    }

    /**
     * Home -> the tabs row's ranking -> the ranking (offline: nobody ranked): its join button opens the
     * opt-in sheet, whose continue opens the ranking profile; there save fails offline (its error dialog,
     * whose button closes it) and the second button leaves.
     */
    @Test
    fun theRankingJoinsByFingerAndTheProfileTakesAFinger() {
        val home = DebugMenuDriver.home()
        Finger.tapText(home.binding.composeView, home.getString(R.string.main_tab_ranking))
        val ranking = home.rankingView!!
        val rankingRoot = Finger.composeRoot(ranking)!!
        settle {
            rankingRoot.measureAndLayoutForTest()
            home.getString(R.string.ranking_privacy_opt_in_title) in DebugMenuDriver.texts(rankingRoot.semanticsOwner.unmergedRootSemanticsNode)
        }
        Finger.look(home, "ranking")
        Finger.tapText(ranking, home.getString(R.string.ranking_privacy_opt_in_title))
        Finger.idle(500)
        Finger.look(home, "ranking_opt_in")
        // The sheets show in their own view over the home, the last one in its content
        val sheets = home.view<android.view.ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }
        Finger.tapText(sheets, home.getString(R.string.button_continue))
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(EditProfileActivity::class.java.name, intent.component!!.className)

        val profile = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        settle { profile.viewModel.currentState() != null }
        Finger.look(profile, "ranking_profile")
        val screen = profile.view<View>(android.R.id.content)
        Finger.tapText(screen, profile.getString(R.string.string_resource_11))
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        Finger.look(profile, "ranking_profile_save_error")
        Finger.tap(top().withText(profile.getString(R.string.ok))!!)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(profile.isFinishing)
        Finger.tapText(screen, profile.getString(R.string.second_option))
        assertTrue(profile.isFinishing)
    }
}
