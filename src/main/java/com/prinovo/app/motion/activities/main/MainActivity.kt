package com.prinovo.app.motion.activities.main

import android.content.DialogInterface
import android.content.Intent
import androidx.activity.viewModels
import app.bundle.UploadCallback
import app.signin.requireSignIn
import com.prinovo.backup.CloudBackupViewModel
import androidx.appcompat.app.AlertDialog
import android.os.Build
import android.os.Bundle
import app.capability.probe.DeviceCapsCheck
import com.prinovo.app.motion.activities.DeviceMismatchNoticeActivity
import com.prinovo.app.motion.persist.PersistSettings
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.prinovo.app.motion.activities.edit.fragments.trialList.TrialListAction
import com.prinovo.app.motion.activities.edit.fragments.trialList.TrialListFragment
import com.prinovo.app.motion.activities.edit.fragments.trialList.TrialListViewModel
import app.util.LinkOpener
import com.prinovo.app.motion.ranking.ui.CreatorRankingViewModel
import com.prinovo.app.motion.ranking.ui.CreatorRankingViewState
import com.prinovo.app.motion.ranking.ui.RankingContent
import com.prinovo.app.motion.ranking.ui.editprofile.EditProfileActivity
import android.widget.FrameLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment
import app.export4.ImportSummary
import app.scene.importer.importSceneCopy
import app.scene.importer.deleteProject as deleteProjectFiles
import app.util2.projectFileByName
import com.prinovo.app.motion.scene.serializer.serializeScene
import com.prinovo.app.motion.scene.serializer.unserializeScene
import app.feed.MainDestinations
import com.google.firebase.auth.FirebaseAuth
import com.prinovo.app.motion.activities.AlertDialogBuilder
import app.feed.SelectionHolder
import app.projectupload.ProjectListView
import app.export2.EventListener
import app.thumbnails.FilterType
import app.thumbnails.ProjectType
import app.ui.binding.HomeScreenBinding
import brimedex.installBrimeDex
import codec.StringCodec
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.MyAccountActivity
import com.prinovo.app.motion.activities.AboutActivity
import com.prinovo.app.motion.activities.SettingsActivity
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.app.motion.project.observeProjects
import install.Analytics
import ads.trial.ExportAdGate
import app.rewards.AdEventTracker
import app.effectlist.ItemProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.prinovo.app.motion.R
import com.prinovo.template.importpreview.ui.ImportPreviewState
import com.prinovo.template.importpreview.ui.TemplateImportPreviewActivity
import viewmodel.observeActions
import android.view.ViewGroup
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import ads.trial.AdController
import app.settings2.OracleResultHandler
import app.viewmodel.CollectEvents
import com.prinovo.account.LicenseManager
import premade.ui.PremadeContentViewModel
import app.ui.binding.SidemenuHeaderBinding
import com.prinovo.widget.PopupMenu
import com.prinovo.app.motion.scene.Scene
import app.bundle.ProjectExportInfo

/**
 * The home screen and the app's launcher: a drawer layout whose toolbar opens the side menu, and
 * the project, template and tutorial tabs, each shown in its own container.
 */
class MainActivity : HiltBaseActivity(), ProjectListView, SelectionHolder {

    lateinit var binding: HomeScreenBinding
        private set

    /** The debug menu, set by the activity's injector; its gesture is installed in [onCreate]. */
    lateinit var exportHelper: Analytics

    /** The tab containers, in tab order: projects, templates, tutorials, the home feed. */
    private lateinit var tabContainers: List<FrameLayout>

    /** Index of the shown tab, or -1 before the first one is shown. */
    var selectedTab = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeScreenBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        installBrimeDex(exportHelper)
        setupToolbar()
        setupHeaderBinding()
        setupTabs()
        setupTabsRow()
        selectTab(savedInstanceState?.getInt(KEY_SELECTED_TAB) ?: TAB_PROJECTS)
        lifecycle.addObserver(onboarding)
        onboarding.observeResult(this) { viewModel.showMain() }
        viewModel.observeActions(this, ::onStartAction)
        cloudBackupViewModel.observeActions(this) { BackupResultHandler(this)(it) }
    }

    /** Follows the signed-in user while the home screen shows, as the account screens do: the cloud backup lists that user's cloud projects. */
    private val authStateListener = ScrollKeyboardHider(this)

    override fun onStart() {
        super.onStart()
        FirebaseAuth.getInstance().addAuthStateListener(authStateListener)
    }

    override fun onStop() {
        FirebaseAuth.getInstance().removeAuthStateListener(authStateListener)
        super.onStop()
    }

    /** The start flow: the setup, the privacy notices and the onboarding, before the home screen. */
    val viewModel: MainViewModel by viewModels()

    private val onboarding by lazy { OnboardingLauncher(activityResultRegistry) }

    /** Opens the onboarding for its result. */
    fun getOnboardingLauncher(): OnboardingLauncher = onboarding

    /**
     * The start flow's action handler (for `viewModel.observeActions`): shows the start screen of [action]
     * through the navigator, awaiting its result first: the screens'
     * result keys are hidden texts that read as one key, so only the shown screen's listener is set.
     */
    private fun onStartAction(action: MainAction) {
        when (action) {
            MainAction.Undo -> awaitInitialized { viewModel.launchInit() }
            MainAction.Redo -> awaitBooleanResult(viewModel::onSettingsRequested)
            MainAction.Share -> awaitTwoFlags { openBanner, isFromIntroFlow -> viewModel.onIntroFinished(openBanner, isFromIntroFlow) }
            MainAction.Delete -> awaitFlagResult { viewModel.retry() }
            MainAction.Export -> checkDevice()
            else -> {}
        }
        StateEventHandler(this)(action)
    }

    /** The start flow is done: the home screen reads its projects again. */
    fun resumeSync() = refresh()

    /** The privacy settings opened outside the start flow closed: the projects are read if they are not yet. */
    fun ensureLoaded() {
        if (isLoading) refresh()
    }

    /** The local projects, as last read from the projects folder; a state, so the projects tab redraws as they load. */
    override var projects: List<ProjectInfo.ProjectSummary> by mutableStateOf(emptyList())
        private set

    /** The titles in use, so that a new project's default title is a free one. */
    override val projectIds: Set<String> get() = projects.map { it.title }.toSet()

    override var isLoading: Boolean = true
        private set

    /** The kind of project that the projects tab shows and that a new project is made as. */
    override var selection: FilterType by mutableStateOf(FilterType.DEFAULT)

    override fun setFallback(fallback: FilterType) {
        selection = fallback
    }

    override val thumbnailMaker: SceneThumbnailMaker = SceneThumbnailMaker()

    /** The cloud backup's view model, which the projects tab shares. */
    val cloudBackupViewModel: CloudBackupViewModel by viewModels()

    /** Reads the project list in the background; a start while it runs reads once more after it. */
    private val projectListTask by lazy { observeProjects(::onProjectsLoaded) }

    override fun onResume() {
        super.onResume()
        refresh()
        // Back on the home screen (after sharing, for one): the review prompt, once enough projects were shared.
        showRateDialog(supportLegal.getCustomerSupport())
    }

    override fun listProjects(): List<ProjectInfo.ProjectSummary> = projects

    /** Reads the project list again. */
    override fun refresh() {
        projectListTask.start()
    }

    private fun onProjectsLoaded(projects: List<ProjectInfo.ProjectSummary>) {
        this.projects = projects
        isLoading = false
    }

    override fun refresh3() = refresh()

    /** Opens the saved project through ProjectOpener: a template as a copy, in the import preview where that is on, else in the editor. */
    override fun openProject(project: ProjectInfo.ProjectSummary) {
        ProjectOpener(project, this, unserializeScene(projectFileByName(project.id).readText()))(this)
    }

    /** The app's settings from the server (null until they are fetched). */
    fun resolveMediaStore(): OracleResultHandler = drawerController

    /** Renames a saved project: its scene is written again under [title]. */
    fun renameProject(project: ProjectInfo.ProjectSummary, title: String) {
        val file = projectFileByName(project.id)
        file.writeText(serializeScene(unserializeScene(file.readText()).copy(title = title)))
        refresh()
    }

    /** Saves a copy of a project under the first of its numbered titles that no project uses. */
    fun duplicateProject(project: ProjectInfo.ProjectSummary) {
        val scene = unserializeScene(projectFileByName(project.id).readText())
        val newTitle = generateSequence(1) { it + 1 }.map(SceneTitleFormatter(scene)).first { it !in projectIds }
        importSceneCopy(scene.copy(title = newTitle!!))
        refresh()
    }

    /** Asks before a saved project is deleted; the dialog's delete button removes its files. */
    fun deleteProject(project: ProjectInfo.ProjectSummary) {
        AlertDialog.Builder(this)
            .setTitle(project.title)
            .setMessage(R.string.single_delete_confirmation_message)
            .setPositiveButton(R.string.delete, ProjectDialogClickListener(this, project))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** Backs a saved project up to the cloud, once the user is signed in. */
    fun onUploadToCloud(project: ProjectInfo.ProjectSummary, requestTriggerPoint: UploadCallback, overwritePrevious: Boolean? = null) {
        requireSignIn { CloudBackupUploadAction(this, project, requestTriggerPoint, overwritePrevious)() }
    }

    /** The project has a linked cloud copy (the cloud view model's ProjectBackup): asks whether to replace it or upload the project as new. */
    fun onProjectLoaded(project: ProjectInfo.ProjectSummary, requestTriggerPoint: UploadCallback) {
        AlertDialogBuilder(this)
            .setTitle(R.string.project_already_exists_title)
            .setMessageRes(R.string.project_already_exists_message)
            .setPositiveButton(R.string.overwrite) { OverwriteConfirmListener2(this, project, requestTriggerPoint)(it) }
            .setNeutralButton(R.string.upload_as_new, OverwriteConfirmListener(this, project, requestTriggerPoint))
            .setNegativeButton(R.string.cancel) { it.dismiss() }
            .show()
    }

    /** The overwrite dialog's answer: the backup runs again, replacing the linked cloud copy or not. */
    fun runProjectAction(project: ProjectInfo.ProjectSummary, requestTriggerPoint: UploadCallback, overwritePrevious: Boolean) =
        onUploadToCloud(project, requestTriggerPoint, overwritePrevious)

    /** The app's event listener, set by the activity's injector. */
    lateinit var eventListener: EventListener

    /** Shares a saved project as a project file, through the system's chooser, once the export's ad gate lets it go. */
    override fun shareProject(project: ProjectInfo) {
        if (project !is ProjectInfo.ProjectSummary) return
        pendingShare = project
        lifecycleScope.launch { ExportProjectsLambda(this@MainActivity).runInScope(this) }
    }

    /** A project from a template opens the template's copy; any other kind opens the create-project screen for its type. */
    override fun createProject(projectType: ProjectType, project: ProjectInfo.ProjectSummary?) {
        when (projectType) {
            ProjectType.Template, ProjectType.LINKED -> project?.let(::openProject)
            ProjectType.SCENE -> createScene(SceneType.SCENE, project)
            ProjectType.ELEMENT -> createScene(SceneType.ELEMENT, project)
            ProjectType.PRESET -> createScene(SceneType.PRESET, project)
        }
    }

    /** Opens the create-project screen over the home screen, for a project of [selectedSceneType]. */
    override fun createScene(selectedSceneType: SceneType, project: ProjectInfo.ProjectSummary?) {
        selection = FilterType.fromSceneType(selectedSceneType)
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NewProjectFragment())
            .addToBackStack(null)
            .commit()
    }

    /** An imported project package adds projects: the list is read again. */
    override fun onPackageImported(projectPackageId: String, importResult: ImportSummary) = refresh()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SELECTED_TAB, selectedTab)
    }

    private fun setupToolbar() {
        binding.menuButton.setOnClickListener(ToolbarClickListener(this))
        binding.closeButton.setOnClickListener(ItemLongClickListener(this))
        binding.root.requireViewById<View>(R.id.new_project_button).setOnClickListener(TouchListener(this))
        binding.navigationView.inflateMenu(R.menu.home_drawer)
        binding.navigationView.setNavigationItemSelectedListener(NavigationItemListener(this))
    }

    /** The side menu's header (the navigation view's header layout). */
    lateinit var header: SidemenuHeaderBinding
        private set

    /** The header's duration row shows the default layer duration; a tap on it opens the durations to pick from. */
    private fun setupHeaderBinding() {
        header = SidemenuHeaderBinding.bind(binding.navigationView.getHeaderView(0))
        header.infoText.text = messages[PersistSettings.defaultLayerDuration]
        header.infoLayout.setOnClickListener(DialogActivityClickListener(this, header))
    }

    /**
     * The factories of the tab fragments, in tab order: the projects tab shows TabFragmentFactory3's
     * fragment, the templates tab TabFragmentFactory4's, the tutorials tab WelcomeFragmentFactory's and the home
     * feed TabFragmentFactory2's.
     */
    private val tabFragmentFactories: List<(() -> Fragment?)?> = listOf(TabFragmentFactory3, TabFragmentFactory4, WelcomeFragmentFactory, TabFragmentFactory2)

    /** The tab containers of the layout. */
    private fun setupTabs() {
        tabContainers = listOf(binding.frameEight, binding.frameNine, binding.frameTen, binding.frameSeven)
    }

    /** The destination that the tabs row shows as selected. */
    private var destination by mutableStateOf(MainDestinations.PROJECTS)

    /**
     * The tabs row along the bottom (MainContent): one entry a destination (each tab with its container, and the ranking), and the
     * round button over it, which opens the create-project screen as the new-project button does. A tap on a tab
     * first asks the experiences for the tab's hook (TabSelectionListener), then shows the tab.
     */
    private fun setupTabsRow() {
        binding.composeView.setContent {
            MainContent(
                tabs = MainDestinations.entries.toTypedArray(),
                projects = emptyList(),
                selectedTab = destination,
                tabScroll = R.drawable.word_add,
                enabled = false,
                onTabSelected = TabSelectionListener(this),
                onNavigateBack = { createScene(selection.toSceneType()) },
                onOpenSettings = {},
                onOpenProject = {},
                onNewProject = {},
                onImport = {},
                onDismiss = {}
            )
        }
    }

    /** Shows the tab at [index], with its fragment, and hides the others. */
    fun selectTab(index: Int) {
        require(index in tabContainers.indices) { "no tab $index" }
        rankingView?.visibility = View.GONE
        tabContainers.forEachIndexed { i, container ->
            container.visibility = if (i == index) View.VISIBLE else View.GONE
        }
        showTabFragment(index)
        selectedTab = index
        destination = TAB_DESTINATIONS[index]
    }

    /** Shows the tab of [destination]. */
    fun selectTab(destination: MainDestinations) {
        when (destination) {
            MainDestinations.PROJECTS -> selectTab(TAB_PROJECTS)
            MainDestinations.TEMPLATES -> selectTab(TAB_TEMPLATES)
            MainDestinations.TUTORIALS -> selectTab(TAB_TUTORIALS)
            MainDestinations.RANKING -> {
                showRanking()
                this.destination = destination
            }
            MainDestinations.HOME -> selectTab(TAB_HOME)
        }
    }

    /** The ranking destination's view, made the first time it shows. */
    var rankingView: ComposeView? = null
        private set

    /** Shows the creator ranking in place of the tabs. */
    private fun showRanking() {
        tabContainers.forEach { it.visibility = View.GONE }
        val view = rankingView ?: ComposeView(this).also { view ->
            rankingView = view
            binding.frameOne.addView(view, MATCH_PARENT, MATCH_PARENT)
            val viewModel = ViewModelProvider(this)[CreatorRankingViewModel::class.java]
            view.setContent { RankingDestination(viewModel) }
        }
        view.visibility = View.VISIBLE
    }

    /** The ranking, once its view model has a state: joining or the own card's menu opens the ranking profile. */
    @Composable
    private fun RankingDestination(viewModel: CreatorRankingViewModel) {
        val state = viewModel.state.observeAsState().value as? CreatorRankingViewState.Loaded ?: return
        RankingContent(
            state,
            onDismiss = {},
            onToggle = {},
            onSave = ::showRankingOptIn,
            onCancel = ::showRankingOptOut,
            onConfirm = ::openRankingProfile,
            onSelect = { LinkOpener.openUrl(this, it.displayName) },
        )
    }

    /** Opens the creator's ranking profile, where a new creator joins the ranking. */
    fun openRankingProfile() {
        startActivity(Intent(this, EditProfileActivity::class.java))
    }

    /** Adds the tab's fragment to its container the first time the tab shows; a restored one stays. */
    private fun showTabFragment(index: Int) {
        val factory = tabFragmentFactories[index] ?: return
        val containerId = tabContainers[index].id
        if (supportFragmentManager.findFragmentById(containerId) != null) return
        val fragment = factory() ?: return
        supportFragmentManager.beginTransaction().add(containerId, fragment).commitNow()
    }

    open class IOException : RuntimeException()

    /** Finds the projects' locked items; set by the activity's injector. */
    lateinit var activityRouter: ItemProvider

    /** The export's rewarded-ad gate; set by the activity's injector. */
    lateinit var analytics: ExportAdGate

    /** The ad gate's rewarded ad, loaded when the gate's ad screen opens; set by the activity's injector. */
    lateinit var rewardedAdLauncher: AdEventTracker

    fun getItemProvider(): ItemProvider = activityRouter

    fun getController(): ExportAdGate = analytics

    /** The project that the item menu shares once the ad gate lets it go. */
    private var pendingShare: ProjectInfo.ProjectSummary? = null

    /**
     * The ad gate's answer comes back to this screen: without extras it lets the share go on; with
     * its ad screen's extras the ad screen (TrialListFragment) shows the project's locked items, and
     * its watch-ad control runs the gate's rewarded ad.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val project = pendingShare ?: return
        if (intent.extras == null) {
            ExportAction(this) {
                pendingShare = null
                PersistSettings.projectsShared++
            }(this)
            return
        }
        val ids = listOf(project.id)
        TrialListFragment.show(supportFragmentManager, android.R.id.content, ids,
            intent.getIntExtra(util.StringDecoder.h(104, ""), 0), intent.getIntExtra(util.StringDecoder.h(230, ""), 0))
        supportFragmentManager.executePendingTransactions()
        val screen = supportFragmentManager.findFragmentById(android.R.id.content) as? TrialListFragment ?: return
        ViewModelProvider(screen)[TrialListViewModel::class.java].observeActions(screen) { action ->
            if (action == TrialListAction.WatchAd) lifecycleScope.launch {
                rewardedAdLauncher.showAd(this@MainActivity)
                analytics.showRewardedAdOverlay(ids, activityRouter.getUnlockableItems(ids))
            }
        }
    }

    /**
     * Opens an imported template (or a project copied from one, [projectId]): in the template import preview
     * when it has media to replace and [isEligible], else in the editor. The preview's store reads the project
     * id and type, and the preview its package id and its [origin], from extras whose hidden keys read as one
     * key; the origin, put last, is the value that stands.
     */
    fun openSceneEditor(mediaCount: Int, packageId: String, projectId: String, type: SceneType, isEligible: Boolean, origin: ImportPreviewState) {
        if (!isEligible || mediaCount == 0) {
            startActivity(Intent(this, EditActivity::class.java).putExtra(StringCodec.decode("", 6), projectId))
            return
        }
        startActivity(Intent(this, TemplateImportPreviewActivity::class.java)
            .putExtra(util.StringDecoder.h("", -46), projectId)
            .putExtra(util.StringDecoder.h("", 65), type.name)
            .putExtra(text.StringTable.decode("", 385), packageId)
            .putExtra(text.StringTable.decode("", 1189), origin))
    }

    /**
     * The start's device check, once the start flow is done: the capability check (its probe runs while this
     * device's limits are not known). Limits that were measured on another device (another product) are measured
     * again, and the device mismatch notice shows.
     */
    fun checkDevice() {
        val mismatch = PersistSettings.deviceCapsCheckProd.let { it.isNotEmpty() && it != Build.PRODUCT }
        DeviceCapsCheck(this).checkCapabilities(mismatch) {
            if (mismatch) startActivity(Intent(this, DeviceMismatchNoticeActivity::class.java))
        }
    }

    companion object {
        const val TAB_PROJECTS = 0
        const val TAB_TEMPLATES = 1
        const val TAB_TUTORIALS = 2
        const val TAB_HOME = 3

        private const val KEY_SELECTED_TAB = "selected_tab"

        /** A template opens in the import preview only while the server's settings turn the new import flow on. */
        @JvmStatic
        fun isEligible(activity: MainActivity, settings: OracleResultHandler): Boolean = settings()?.templateRevampedImportFlowEnabled == true

        /** The signed-in user changed: the cloud backup lists that user's cloud projects, or none when signed out. */
        @JvmStatic
        fun onAuthStateChanged(activity: MainActivity, auth: FirebaseAuth) = activity.cloudBackupViewModel.onAuthStateChanged(auth)

        @JvmStatic
        fun runProjectAction(activity: MainActivity, project: ProjectInfo.ProjectSummary, requestTriggerPoint: UploadCallback, overwritePrevious: Boolean) =
            activity.runProjectAction(project, requestTriggerPoint, overwritePrevious)

        /** The destinations of the tab containers, in tab order. */
        private val TAB_DESTINATIONS = arrayOf(MainDestinations.PROJECTS, MainDestinations.TEMPLATES, MainDestinations.TUTORIALS, MainDestinations.HOME)

        /** The toolbar's menu button opens the side menu. */
        @JvmStatic
        fun onToolbarClick(activity: MainActivity, view: View) {
            activity.binding.drawerLayout.openDrawer(activity.binding.navigationView)
        }

        /** The new-project button opens the create-project screen for the kind of project shown. */
        @JvmStatic
        fun onFabClick(activity: MainActivity, view: View) {
            activity.createScene(activity.selection.toSceneType())
        }

        /** The side menu's close button closes it. */
        @JvmStatic
        fun onCloseClick(activity: MainActivity, view: View) {
            activity.binding.drawerLayout.closeDrawer(activity.binding.navigationView)
        }

        /** A side menu entry: the settings entry opens the settings screen, the account entry the account screen. */
        @JvmStatic
        fun handleNavigationItem(activity: MainActivity, menuItem: MenuItem): Boolean {
            if (menuItem.itemId == R.id.drawer_item_account) {
                onAccountClick(activity)
                return true
            }
            if (menuItem.itemId == R.id.drawer_item_about) {
                onAboutClick(activity)
                return true
            }
            if (menuItem.itemId != R.id.drawer_item_settings) return false
            onSettingsClick(activity, activity.binding.navigationView)
            return true
        }

        /**
         * The header's duration row: a popup lists the durations ([messages], in milliseconds, with their labels);
         * the picked one becomes the default layer duration and the row's label ([HeaderLabelUpdater]).
         */
        @JvmStatic
        fun onMenuItemClick(activity: MainActivity, header: SidemenuHeaderBinding, view: View) {
            PopupMenu(activity, activity.account) {
                for (entry in messages) content {
                    setText(entry.value)
                    setCallback(HeaderLabelUpdater(header, entry))
                }
            }.showPopupFrom(view)
        }

        /** The delete dialog's confirmation: the project's files go, and the list is read again. */
        @JvmStatic
        fun onProjectDeleteConfirmed(activity: MainActivity, project: ProjectInfo.ProjectSummary, dialog: DialogInterface, which: Int) {
            activity.deleteProjectFiles(project.id)
            activity.refresh()
        }

        /** Opens the settings screen. */
        @JvmStatic
        fun onSettingsClick(activity: MainActivity, view: View) {
            activity.startActivity(Intent(activity, SettingsActivity::class.java))
        }

        /** Opens the account screen. */
        @JvmStatic
        fun onAccountClick(activity: MainActivity) {
            activity.startActivity(Intent(activity, MyAccountActivity::class.java))
        }

        /** Opens the about screen. */
        @JvmStatic
        fun onAboutClick(activity: MainActivity) {
            activity.startActivity(Intent(activity, AboutActivity::class.java))
        }

        /** The home's bottom sheets' view model. */
        @JvmStatic
        fun getBottomSheetViewModel(activity: MainActivity): MainBottomSheetViewModel = activity.bottomSheetViewModel

        /** Imports what a premade content card links to ([PremadeContentImporter]); [onResult] gets the imported package. */
        @JvmStatic
        fun runWithUri(activity: MainActivity, uri: android.net.Uri, onResult: (String, ImportSummary) -> Unit) {
            PremadeContentImporter(activity, uri, onResult)()
        }

        /** The scenes of the projects that the share takes ([sharedProjects]), read from their files. */
        @JvmStatic
        fun getExportList(activity: MainActivity): List<Scene> =
            activity.sharedProjects.map { unserializeScene(activity.projectFileByName(it.id).readText()) }

        /** The export records of the shared projects; the home keeps none, so the share starts with none. */
        @JvmStatic
        fun getExtraExportList(activity: MainActivity): MutableList<ProjectExportInfo> = mutableListOf()
    }

    /** The premade content library's view model factory; set by the activity's injector. */
    lateinit var projectStore: PremadeContentViewModel.AssistedFactory

    /** The licences, the ad controller and the app's settings that a premade card's import takes; set by the activity's injector. */
    lateinit var account: LicenseManager
    lateinit var sceneCatalog: AdController
    lateinit var drawerController: OracleResultHandler

    /** The home's bottom sheets: the ranking opt-in and opt-out, the project list and the premade content. */
    val bottomSheetViewModel: MainBottomSheetViewModel by viewModels()

    /** The view over the home screen that shows the bottom sheets, made when the first one opens. */
    private var sheetsView: ComposeView? = null

    private fun sheets(): MainBottomSheetViewModel {
        if (sheetsView == null) sheetsView = ComposeView(this).also { view ->
            addContentView(view, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            view.setContent { BottomSheets() }
        }
        return bottomSheetViewModel
    }

    /** Opens the premade content sheet (the templates tab's premade content entry). */
    fun showPremadeContent() = sheets().onOptOutClicked()

    /** Opens the ranking's opt-in sheet (the ranking's join button); its continue button opens the ranking profile. */
    fun showRankingOptIn() = sheets().onErrorShown()

    /** Opens the sheet that asks before the creator leaves the ranking (the own card's menu). */
    fun showRankingOptOut() = sheets().onStartRanking()

    /** The sheet of the sheet view model's state (MainActivityContent); the view model's actions close it or act. */
    @Composable
    private fun BottomSheets() {
        val scope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, confirmValueChange = SheetStateListener(scope, this), skipHalfExpanded = true)
        val viewModel = bottomSheetViewModel
        CollectEvents(viewModel, PendingActionHandler(this, scope, sheetState))
        val state = viewModel.state.observeAsState().value ?: return
        MainActivityContent(
            state, projectStore, sheetState,
            onDismiss = ViewModelSignal(viewModel),
            onPremadeItemSelected = { BottomSheetForwarder(viewModel)(it) },
            onPremadeClose = CancelClickedRef(viewModel),
            onRankingAccept = ViewModelCommand(viewModel),
            onRankingDecline = RetryClickedRef(viewModel),
            onRankingDismiss = TopSelectedRef(viewModel),
            onOptOutConfirm = { viewModel.launchRankingOptOut() },
            onOptOutDismiss = BottomSheetDismissReference(viewModel),
            onProjectSelected = ::openProject,
        )
    }

    /** Customer support (null until the backend's settings are read), which the review prompt's feedback goes to; set by the activity's injector. */
    lateinit var supportLegal: app.version.SupportLegalSource

    /** The projects that the item menu's share takes once the ad gate lets it go (ExportAction). */
    val sharedProjects: List<ProjectInfo.ProjectSummary> get() = listOfNotNull(pendingShare)

    /** The thumbnail maker that makes the shared package's cover. */
    fun ensureThumbnailMaker(): SceneThumbnailMaker = thumbnailMaker
}
