/*
 * Provides the form for creating a new scene or element project: a name, an aspect ratio or custom
 * size, a resolution, a frame rate and a background color, then a confirm step that validates the
 * input and opens the editor. Every choice is written to PersistSettings as soon as it is made,
 * and refreshViews reads those settings back to sync the views and clamp them, so PersistSettings
 * is the state that all the listeners share. onViewCreated loads license data, calls bindListeners
 * and registers a purchase observer; the observer reloads licenses and rebinds when they change,
 * and onDestroyView removes it. Confirming runs validateAndCreate, which may first show a router
 * popup, then either the resolution lock dialog or createProject. createProject logs analytics,
 * dispatches an event and starts EditActivity.
 */
package com.prinovo.app.motion.activities.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import app.export6.BadgeType
import com.prinovo.account.LicenseInfo
import com.prinovo.account.LicenseManager
import com.prinovo.account.LicenseType
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.AlertDialogBuilder
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.ExportIconSet
import com.prinovo.app.motion.activities.ResolutionDropdown
import com.prinovo.app.motion.activities.SolidColorLabel
import com.prinovo.app.motion.activities.showResolutionDialog
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.persist.toSolidColor
import com.prinovo.app.motion.scene.STANDARD_FRAME_RATES
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.toInt
import com.google.firebase.analytics.FirebaseAnalytics
import app.export2.AdEvent
import app.export2.EventListener as ProjectActionDispatcher
import app.monetization.WindowSizeRules as ResolutionChecker
import app.settings2.OracleResultHandler as ResolutionLimitProvider
import ads.trial.AdController as ViewRouter
import ads.trial.RouteType
import app.feed.MainDestinations
import app.media.DeviceCodecs
import app.capability.probe.SupportedResolutionsProvider
import com.prinovo.app.motion.activities.main.ImageButtonDelegates as AspectItem
import app.feed.SelectionHolder
import app.projectupload.AspectRatioDrawable
import app.projectupload.ProjectListView
import app.wellafen.Benefit as LicenseFeature
import app.wellafen.registerPurchaseStateObserver
import app.wellafen.unregisterPurchaseStateObserver
import app.thumbnails.FilterType as SceneSelection
import codec.StringCodec
import app.ui.binding.CreateProjectBinding
import app.util2.consumeTouches
import app.util2.hideKeyboard
import app.util2.setElevationDp
import app.util2.showKeyboard
import java.util.Locale
import java.util.UUID
import kotlin.math.roundToInt
import android.content.DialogInterface
import androidx.activity.ComponentActivity
import com.prinovo.account.AccountState
import app.logging2.TaggedLog
import com.prinovo.app.motion.activities.ChoiceItem
import app.wellafen.PaywallKind
import text.TextDecoder

/**
 * The binding exists only between onCreateView and onDestroyView, and reading binding outside that
 * window throws through the !! in its getter.
 */
class NewProjectFragment: HiltBaseFragment() {
    /**
     * Maps index 0 to the bare suffix and any other index n to the suffix, a space and n; for
     * suffix "X", index 0 gives "X" and index 3 gives "X 3".
     */
    class SuffixLabelFormatter(private val suffix: String) : (Int) -> String {
        override fun invoke(index: Int): String {
            return if (index == 0) suffix else "$suffix ${index}"
        }
    }

    /**
     * Uses the same mapping with a prefix: index 0 yields the prefix alone, and index n yields the
     * prefix, a space and n.
     */
    class IndexLabelFormatter(private val prefix: String) : (Int) -> String {
        override fun invoke(index: Int): String {
            return if (index == 0) prefix else "$prefix ${index}"
        }
    }

    /**
     * Supplies the text that is logged when a purchase-state query reports ERROR; the constructor
     * is private, so callers use the single shared instance.
     */
    class MessageProvider private constructor() : () -> String {
        override fun invoke(): String {
            val seed = TextDecoder.seed()
            return TextDecoder.decode(
                141,
                if (seed * 4 % seed != 0) TextDecoder.decode(72, "\ud875\ude57")
                else "Kof|tv3`z6fm|hb<ivz qwqgmgtm)y\u007fmyk!"
            )
        }
        companion object {
            val instance = MessageProvider()
        }
    }

    /**
     * Button handler for the blank-name dialog; it only dismisses the dialog and is shared through
     * its companion instance.
     */
    class InvalidTitleDismissListener private constructor() : (DialogInterface) -> Unit {
        override fun invoke(dialog: DialogInterface) {
            dialog.dismiss()
        }

        companion object {
            val instance = InvalidTitleDismissListener()
        }
    }

    /**
     * Finishes creation for a fixed size and title with the same branching as the popup callback
     * in validateAndCreate: a lock dialog when the resolution is locked, otherwise createProject.
     */
    class CreateClickHandler(
        private val outer: NewProjectFragment,
        private val lockResolution: Boolean,
        private val width: Int,
        private val height: Int,
        private val title: String
    ) : (ComponentActivity) -> Unit {
        override fun invoke(activity: ComponentActivity) {
            // Setting this first means a later confirm skips the router popup and goes straight to
            // the lock check.
            outer.licenseChecked = true
            if (lockResolution)
                outer.showResolutionLockDialog(activity)
            else
                outer.createProject(activity, width, height, title)
        }

    }

    /**
     * On LOADED it reloads license data and rebinds the form unless the benefits and licenses
     * equal the ones already held; on ERROR it only logs; all other states are ignored.
     */
    class PurchaseStateListener(private val outer: NewProjectFragment) : app.wellafen.PurchaseStateListener {
        override fun onPurchaseStateChanged(state: AccountState) {
            outer.accountManager.release()
            when(state.queryState){
                PaywallKind.LOADED->{
                    // The early return avoids rebuilding the form when nothing changed; the list
                    // comparison depends on order, so the same licenses in a different order count
                    // as a change.
                    if(outer.accountManager.getBenefits() == outer.enabledItems && outer.accountManager.getLicenses() == outer.licenses)
                        return
                    outer.loadLicenseData()
                    // bindListeners resets the name field to the default name, so any name typed
                    // so far is replaced when licenses change.
                    outer.bindListeners()
                }
                PaywallKind.ERROR->{
                    TaggedLog.logError(outer, MessageProvider.instance)
                }
                else->{}
            }
        }

    }

    /**
     * Button handler for the size-range error dialog; it only dismisses the dialog and is shared
     * through its companion instance.
     */
    class InvalidSizeDismissListener private constructor() : (DialogInterface) -> Unit {
        override fun invoke(dialog: DialogInterface) {
            dialog.dismiss()
        }

        companion object {
            val instance = InvalidSizeDismissListener()
        }
    }

    /**
     * Sorts by descending resolution because right is compared to left; for example, 1080 sorts
     * before 720.
     */
    class ActivityOrderComparator : Comparator<ChoiceItem> {
        override fun compare(left: ChoiceItem, right: ChoiceItem): Int {
            return compareValues(right.resolution, left.resolution)
        }
    }

    // Reloads the licenses and rebuilds the views when the purchases change
    private val purchaseListener = PurchaseStateListener(this)

    /**
     * This is cleared in onDestroyView, so any callback that runs after that and touches binding
     * will throw.
     */
    private var _binding: CreateProjectBinding? = null
    private val binding: CreateProjectBinding
        get() = _binding!!
    /**
     * These must be assigned before onViewCreated, because bindListeners and the confirm path read
     * them.
     */
    lateinit var router: ViewRouter
    lateinit var resolutionChecker: ResolutionChecker
    lateinit var actionDispatcher: ProjectActionDispatcher
    lateinit var accountManager: LicenseManager
    lateinit var resolutionLimit: ResolutionLimitProvider

    /**
     * Starts from the host's selection in onCreateView and is switched by the scene and element
     * buttons; it decides the default name, the background and the event type.
     */
    private var sceneType: SceneType = SceneType.SCENE
    /**
     * Holds the stored custom width divided by height, captured when a size field gains focus; the
     * linked-size watchers use it to derive the other side, and it is 1.0 until the first capture.
     */
    private var aspectRatio: Float = 1.0f
    /**
     * Snapshot taken by loadLicenseData; the purchase listener compares new data against it to
     * detect a change.
     */
    private lateinit var licenses: List<LicenseInfo>
    private lateinit var enabledItems: Set<LicenseFeature>
    /**
     * The first candidate out of "name", "name 1", "name 2" and so on that no existing project
     * uses, built in bindListeners.
     */
    private lateinit var defaultSceneName: String
    private lateinit var defaultElementName: String
    /**
     * Set to true only by the popup callback or by CreateClickHandler, and never reset in this
     * class, so the popup runs at most once per fragment instance through these paths.
     */
    private var licenseChecked: Boolean = false

    /**
     * Must run before bindListeners, which reads licenses to choose the resolution badge.
     */
    private fun loadLicenseData() {
        val oracle = accountManager
        enabledItems = oracle.getBenefits()
        licenses = oracle.getLicenses()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CreateProjectBinding.inflate(inflater, container, false)
        // Falls back to SCENE when the host is not a SelectionHolder or has no selection.
        sceneType = (activity as? SelectionHolder)?.selection?.toSceneType() ?: SceneType.SCENE
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered before the binding is cleared, to pair with the registration in
        // onViewCreated.
        unregisterPurchaseStateObserver(purchaseListener)
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        binding.projectNameInput.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Licenses must load before bindListeners reads them.
        loadLicenseData()
        bindListeners()
        registerPurchaseStateObserver(purchaseListener)
    }

    private fun bindListeners() {
        // Returns early when the view is gone, which covers calls from the purchase listener after
        // the view is destroyed.
        val fragmentView = view ?: return
        fragmentView.consumeTouches()

        // Requires the host activity to be a ProjectListView with non-null projectIds; otherwise
        // the !! throws.
        val existingIds = (activity as? ProjectListView)?.projectIds!!

        val sceneItemName = getString(R.string.project_scene)
        val elementItemName = getString(R.string.project_element)

        // If "name" and "name 1" are taken, this yields "name 2"; first throws
        // NoSuchElementException if all 10001 candidates are taken.
        defaultSceneName = (0..10000).asSequence()
            .map { i -> if (i == 0) sceneItemName else "$sceneItemName $i" }
            .first { name -> name !in existingIds }

        defaultElementName = (0..10000).asSequence()
            .map { i -> if (i == 0) elementItemName else "$elementItemName $i" }
            .first { name -> name !in existingIds }

        // Any other SceneType leaves the name field empty.
        binding.projectNameInput.setText(
            when (sceneType) {
                SceneType.SCENE -> defaultSceneName
                SceneType.ELEMENT -> defaultElementName
                else -> ""
            }
        )

        // Captures the stored ratio when the width field gains focus; a stored 1920 by 1080 gives
        // about 1.778.
        fun updateAspectRatio(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                aspectRatio = PersistSettings.newProjectCustomWidth.toFloat() / PersistSettings.newProjectCustomHeight
            }
        }

        // Empties the name field, focuses it and opens the keyboard for retyping.
        fun resetProjectName(view: View) {
            binding.projectNameInput.setText("")
            binding.projectNameInput.requestFocus()
            binding.projectNameInput.showKeyboard()
        }

        binding.clearNameButton.setOnClickListener(::resetProjectName)
        binding.sceneButton.setOnClickListener(::onSceneModeSelected)
        binding.elementButton.setOnClickListener(::onElementModeSelected)
        binding.backButton.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.buttonSizeLink.setOnClickListener(::toggleCustomSizeLink)
        binding.widthInput.setOnFocusChangeListener(::updateAspectRatio)
        // The height field captures the same ratio through refreshAspectRatio.
        binding.heightInput.setOnFocusChangeListener(::refreshAspectRatio)

        binding.widthInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The watcher acts only while the width field has focus, so setText calls from
                // refreshViews or from the height watcher are not stored back from here.
                if (binding.widthInput.hasFocus()) {
                    // Non-numeric, zero or negative input is ignored and leaves the stored size
                    // unchanged.
                    s.toString().toIntOrNull()?.let { width ->
                        if (width > 0) {
                            if (PersistSettings.newProjectCustomSizeLink) {
                                // With the link on, height follows width at the captured ratio: a
                                // width of 1280 at a ratio of about 1.778 gives a height of 720.
                                val height = (width / aspectRatio).roundToInt()
                                binding.heightInput.setText(height.toString())
                                PersistSettings.newProjectCustomHeight = height
                            }

                            PersistSettings.newProjectCustomWidth = width
                        }
                    }
                }
            }
        })

        binding.heightInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (binding.heightInput.hasFocus()) {
                    s.toString().toIntOrNull()?.let { height ->
                        if (height > 0) {
                            if (PersistSettings.newProjectCustomSizeLink) {
                                // With the link on, width follows height: a height of 720 at a
                                // ratio of about 1.778 gives a width of 1280, and both sides are
                                // stored.
                                val width = (height * aspectRatio).roundToInt()
                                binding.widthInput.setText(width.toString())
                                PersistSettings.newProjectCustomHeight = height
                                PersistSettings.newProjectCustomWidth = width
                            } else {
                                PersistSettings.newProjectCustomHeight = height
                            }
                        }
                    }
                }
            }
        })

        // Each item pairs a button with a width-to-height ratio and extra views that select it
        // too; the -1 by -1 item stands for the custom size, because refreshViews treats
        // non-positive parts as custom.
        val aspectItems = listOf(
            AspectItem(binding.button16x9, 16, 9, listOf(binding.divider1)),
            AspectItem(binding.button4, 9, 16, listOf(binding.view7, binding.view8)),
            AspectItem(binding.button3, 4, 5, listOf(binding.view5, binding.view6)),
            AspectItem(binding.button1, 1, 1, listOf(binding.view1, binding.view2)),
            AspectItem(binding.button2, 4, 3, listOf(binding.view3, binding.view4)),
            AspectItem(binding.button5, -1, -1, listOf(binding.button6))
        )
        // Reads the stored "w:h" aspect, with any unparseable part turned into -1; the
        // destructuring needs two parts, so a stored value with no ':' throws.
        val (width, height) = PersistSettings.newProjectAspect.split(":")
            .map { it.toIntOrNull() ?: -1 }
        val widthRatio = width
        val heightRatio = height

        aspectItems.forEach { item ->
            item.button.setImageDrawable(
                AspectRatioDrawable(
                    item.width,
                    item.height,
                    resources.getDimension(2131166250),
                    resources.getDimension(2131166251),
                    resources.getDimension(2131166249),
                    0.0f,
                    resources.getDimension(2131166248),
                    true,
                    ResourcesCompat.getDrawable(fragmentView.context.resources, 2131231020, item.button.context.theme),
                    resources.getColor(2131099755, item.button.context.theme),
                    resources.getColor(2131099769, item.button.context.theme),
                    resources.getColor(2131099654, item.button.context.theme)
                )
            )
            // Only the button whose ratio matches the stored aspect starts activated; the custom
            // item also matches when the stored parts are unparseable, since both then become -1.
            item.button.isActivated = item.width == widthRatio && item.height == heightRatio
            // The button and its delegate views run the same steps: store the ratio, deactivate
            // every button, activate this one and refresh.
            item.button.setOnClickListener { selectAspectItemSafely(item, aspectItems) }

            item.delegates.forEach { delegate ->
                delegate.setOnClickListener { onAspectItemSelect(item, aspectItems) }
            }
        }

        // Premium resolutions show BADGE_ICON when the user holds no subscription license and
        // TRAILING_ICON otherwise.
        val badge = if (licenses.none { it.type == LicenseType.Subscription }) BadgeType.BADGE_ICON else BadgeType.TRAILING_ICON

        val dropdown = binding.resolutionDropdown
        // Sorted highest first, so items.first below picks the largest resolution that does not
        // exceed the target.
        val items = SupportedResolutionsProvider.getResolutionChoices()
            .map { choice ->
                if (resolutionChecker.isPremiumResolution(choice.resolution)) choice.copy(badge = badge) else choice
            }
            .sortedByDescending { it.resolution }
        dropdown.setItems(items)

        // On the first run, preselect the highest resolution that does not exceed the target
        if (PersistSettings.projectsCreated == 0) {
            // maxOf throws if no codec profiles are reported. When the largest profile is under
            // 1440, the target comes from resolutionLimit and falls back to 1080 when it returns
            // null; otherwise the target is 1080.
            val maxProfileSize = DeviceCodecs.profiles().maxOf { it.maxSize }
            val targetResolution =
                if (maxProfileSize < 1440) resolutionLimit.invoke()?.defaultResolutionProjectCreation ?: 1080 else 1080
            // first throws if no choice is at or below the target.
            PersistSettings.newProjectRes = items.first { it.resolution <= targetResolution }.resolution
        }

        dropdown.setOnItemSelectedListener { item ->
            onResolutionChanged(item.resolution)
        }

        val fpsDropdown = binding.fpsDropdown
        // The list must be filled before an index is selected in it.
        populateFrameRates()

        // Restore and save the last selected frame rate
        val fpsIndex = STANDARD_FRAME_RATES.indexOfFirst { it == PersistSettings.newProjectFps }
        // The index is found in the full STANDARD_FRAME_RATES but applied to the filtered list and
        // clamped to its last entry; a stored rate that is not in the list gives -1.
        fpsDropdown.selectedIndex = fpsIndex.coerceAtMost(fpsDropdown.items.size - 1)

        // The selected Int is stored as the frame rate itself, then refreshViews may clamp it to
        // 30.
        fpsDropdown.setOnItemSelectedListener { item: Int ->
            PersistSettings.newProjectFps = item
            refreshViews()
        }

        val colorDropdown = binding.colorDropdown
        val backgrounds = listOf(
            SolidColorLabel(
                PersistSettings.ColorKeyHolder.TRANSPARENT.toSolidColor(),
                getString(R.string.project_transparent)
            ),
            SolidColorLabel(
                PersistSettings.ColorKeyHolder.BLACK.toSolidColor(),
                getString(R.string.project_black)
            ),
            SolidColorLabel(
                PersistSettings.ColorKeyHolder.WHITE.toSolidColor(),
                getString(R.string.project_white)
            ),
            SolidColorLabel(
                PersistSettings.ColorKeyHolder.CHROMA_KEY_BLUE.toSolidColor(),
                getString(R.string.project_blue)
            ),
            SolidColorLabel(
                PersistSettings.ColorKeyHolder.CHROMA_KEY_GREEN.toSolidColor(),
                getString(R.string.project_green)
            ),
            SolidColorLabel(
                PersistSettings.ColorKeyHolder.RED.toSolidColor(),
                getString(R.string.project_red)
            )
        )

        colorDropdown.setItems(backgrounds)

        // Gives -1 when the stored background matches none of the six colors.
        val selectedColor =
            backgrounds.indexOfFirst { it.color == PersistSettings.newProjectBg.toSolidColor() }

        colorDropdown.selectedIndex = selectedColor

        // Maps the chosen SolidColor back to its key; first throws if no key produces that color.
        colorDropdown.setOnItemSelectedListener { item ->
            val color =
                PersistSettings.ColorKeyHolder.values()
                    .first { it.toSolidColor() == item.color }

            PersistSettings.newProjectBg = color

            refreshViews()
        }

        binding.confirmButton.setOnClickListener { validateAndCreate(fragmentView.context) }

        // A final refresh syncs every view with the stored settings and clamps them.
        refreshViews()
    }

    /**
     * Uses the same capture as for width, so whichever size field gains focus, the ratio reflects
     * the stored size from before the edit.
     */
    private fun refreshAspectRatio(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            aspectRatio = PersistSettings.newProjectCustomWidth.toFloat() /
                    PersistSettings.newProjectCustomHeight
        }
    }

    /**
     * Rates of 35 and above are offered only while the resolution is below maxResWithVideo; if
     * that limit were 2160, choosing 2160 would drop a 60 fps entry.
     */
    private fun populateFrameRates() {
        val fpsDropdown = binding.fpsDropdown
        val supportedFrameRates = STANDARD_FRAME_RATES.filter {
            it < 35 || PersistSettings.newProjectRes < PersistSettings.maxResWithVideo
        }
        fpsDropdown.setItems(supportedFrameRates)
    }

    private fun toggleCustomSizeLink(view: View) {
        PersistSettings.newProjectCustomSizeLink = !PersistSettings.newProjectCustomSizeLink
        binding.buttonSizeLink.isActivated = PersistSettings.newProjectCustomSizeLink
    }

    /**
     * Stores the resolution, then refreshes, which may clamp it or drop the frame rate to 30, then
     * rebuilds the rate list and restores the previous index, clamped to the end of the new list.
     */
    private fun onResolutionChanged(value: Int) {
        PersistSettings.newProjectRes = value
        refreshViews()
        val previousFpsIndex = binding.fpsDropdown.selectedIndex
        populateFrameRates()
        binding.fpsDropdown.selectedIndex = previousFpsIndex.coerceAtMost(binding.fpsDropdown.items.size - 1)
    }

    private fun onElementModeSelected(view: View) {
        sceneType = SceneType.ELEMENT
        // Only the untouched default name is swapped, so a name the user typed is kept;
        // onSceneModeSelected mirrors this.
        if (binding.projectNameInput.text.toString().trim() == defaultSceneName) {
            binding.projectNameInput.setText(defaultElementName)
        }
        refreshViews()
    }

    private fun onSceneModeSelected(view: View) {
        sceneType = SceneType.SCENE
        if (binding.projectNameInput.text.toString().trim() == defaultElementName) {
            binding.projectNameInput.setText(defaultSceneName)
        }
        refreshViews()
    }

    /**
     * Both sides must lie within 32 to 4096 inclusive; 4096 by 2304 passes and 4097 by 100 fails.
     */
    private fun isValidSize(width: Int, height: Int): Boolean {
        return width >= 32 && height >= 32 && width <= 4096 && height <= 4096
    }

    /**
     * The title follows the current mode, and OK only dismisses the dialog.
     */
    private fun showSizeErrorDialog(context: Context) {
        val dialogTitle = when (sceneType) {
            SceneType.ELEMENT -> R.string.new_element
            else -> R.string.new_project
        }

        AlertDialogBuilder(context)
            .setTitle(dialogTitle)
            .setMessageRes(R.string.error_should_be_in_range)
            .setNegativeButton(R.string.ok, InvalidSizeDismissListener.instance)
            .show()
    }

    private fun showBlankNameDialog(context: Context) {
        val dialogTitle = when (sceneType) {
            SceneType.ELEMENT -> R.string.new_element
            else -> R.string.new_project
        }

        AlertDialogBuilder(context)
            .setTitle(dialogTitle)
            .setMessageRes(R.string.error_blank_name)
            .setNegativeButton(R.string.ok, InvalidTitleDismissListener.instance)
            .show()
    }

    /**
     * Offers the dropdown's choices; picking an index selects it in the dropdown and applies it
     * through onResolutionChanged.
     */
    private fun showResolutionLockDialog(context: Context) {
        val choices = binding.resolutionDropdown.items

        context.showResolutionDialog(choices, ExportIconSet.REMOVE_ADS, router, resolutionChecker, actionDispatcher) { index ->
            binding.resolutionDropdown.selectedIndex = index
            onResolutionChanged(binding.resolutionDropdown.items[index].resolution)
        }
    }

    private fun validateAndCreate(context: Context) {
        // The resolution sets the shorter side and the longer side scales by the ratio with
        // integer division: 1080 at 9:16 gives 1080 by 1920, and 1080 at 4:3 gives 1440 by 1080;
        // non-positive parts mean the stored custom width and height are used instead.
        fun getAspectRatio(): Pair<Int, Int> {
            val (width, height) = PersistSettings.newProjectAspect.split(":")
                .map { it.toIntOrNull() ?: -1 }

            return when {
                width > 0 && height > 0 ->
                    if (width < height)
                        PersistSettings.newProjectRes to PersistSettings.newProjectRes * height / width
                    else
                        PersistSettings.newProjectRes * width / height to PersistSettings.newProjectRes

                else -> PersistSettings.newProjectCustomWidth to PersistSettings.newProjectCustomHeight
            }
        }

        val (width, height) = getAspectRatio()

        // The size is checked before the name, so an out-of-range size is reported even when the
        // name is blank.
        if (!isValidSize(width, height)) {
            return showSizeErrorDialog(context)
        }

        val name = binding.projectNameInput.text.toString().trim()

        if (name.isBlank()) {
            return showBlankNameDialog(context)
        }

        binding.projectNameInput.hideKeyboard()

        // The lock is decided by the shorter side, so 1920 by 1080 is checked as 1080.
        val isLocked = resolutionChecker.isResolutionLocked(minOf(width, height))

        if (!licenseChecked) {
            // The callback calls requireContext when it runs, which throws if the fragment is no
            // longer attached by then.
            router.showJsPopup(requireActivity(), RouteType.NEW_PROJECT) {
                licenseChecked = true
                val currentContext = requireContext()
                if (isLocked) {
                    showResolutionLockDialog(currentContext)
                } else {
                    createProject(currentContext, width, height, name)
                }
            }
        }
        else if (isLocked) {
            showResolutionLockDialog(context)
        } else {
            createProject(context, width, height, name)
        }
    }

    /**
     * Stores the ratio as "w:h", so the custom item stores "-1:-1", then marks only this button as
     * activated.
     */
    private fun selectAspectItemSafely(
        item: AspectItem,
        items: List<AspectItem>
    ) {
        PersistSettings.newProjectAspect = "${item.width}:${item.height}"

        items.forEach { it.button.isActivated = false }

        item.button.isActivated = true

        refreshViews()
    }

    private fun createProject(context: Context, width: Int, height: Int, projectTitle: String) {
        // The stored rate is scaled by 100 and clamped, so 30 becomes 3000, 5 becomes 1200 and 240
        // becomes 12000; the events below divide by 100 again.
        val fps = (PersistSettings.newProjectFps * 100).coerceIn(1200, 12000)

        // The !! throws if the stored background key has no SolidColor.
        val sceneColor = PersistSettings.newProjectBg.toSolidColor()!!

        // Elements always get a transparent background, whatever color was chosen.
        val projectBackground =
            (if (sceneType == SceneType.ELEMENT) SolidColor.TRANSPARENT else sceneColor).toInt()

        // Incremented on every creation; once it is non-zero, bindListeners no longer preselects a
        // resolution.
        PersistSettings.projectsCreated++

        FirebaseAnalytics.getInstance(context).logEvent(
            if (sceneType == SceneType.ELEMENT) StringCodec.decode("", 73) else StringCodec.decode("", 114),
            Bundle().apply {
                putInt(StringCodec.decode("", 4), width)
                putInt(StringCodec.decode("", 77), height)
                putInt(StringCodec.decode("", -96), fps)
                // Pads the hex to 8 digits, so the int 0xFF0000 is logged as "#00ff0000".
                putString(StringCodec.decode("", 4), "#${Integer.toHexString(projectBackground).padStart(8, '0')}")
            }
        )

        // A fresh random id ties the dispatched event to the editor intent.
        val uid = UUID.randomUUID().toString()

        // Element projects send the Exported event, scene projects send ProjectCanvas with the
        // chosen color, and both carry the frame rate unscaled.
        actionDispatcher.onEvent(
            if (sceneType == SceneType.ELEMENT)
                AdEvent.Exported(uid, width, height, fps / 100)
            else AdEvent.ProjectCanvas(uid, width, height, fps / 100, sceneColor.toString())
        )

        (activity as? MainActivity)?.selectTab(MainDestinations.PROJECTS)
        (activity as? SelectionHolder)?.selection = SceneSelection.fromSceneType(sceneType)

        // The extras carry the title, id, size, scaled frame rate, lowercase mode name and
        // background int to the editor.
        val intent = Intent(context, EditActivity::class.java)
        intent.putExtras(
            bundleOf(
                StringCodec.decode("", 2583) to projectTitle,
                StringCodec.decode("", 6) to uid,
                StringCodec.decode("", 125) to width,
                StringCodec.decode("", 1421) to height,
                StringCodec.decode("", 17) to fps,
                StringCodec.decode("", 3) to sceneType.name.lowercase(Locale.ENGLISH),
                StringCodec.decode("", 1927) to projectBackground
            )
        )

        context.startActivity(intent)
        // Removes this form from the back stack once the editor is started.
        parentFragmentManager.popBackStack()
    }

    /**
     * Has the same steps as selectAspectItemSafely and is used by an item's delegate views.
     */
    private fun onAspectItemSelect(
        item: AspectItem,
        items: List<AspectItem>
    ) {
        PersistSettings.newProjectAspect = "${item.width}:${item.height}"

        items.forEach { it.button.isActivated = false }

        item.button.isActivated = true

        refreshViews()
    }

    /**
     * Rebuilds every view from sceneType and PersistSettings, and may clamp the stored resolution
     * and frame rate while doing so.
     */
    private fun refreshViews() {
        binding.sceneButton.isActivated = sceneType == SceneType.SCENE
        binding.sceneButton.setElevationDp(if (sceneType == SceneType.SCENE) 3F else 0F)
        binding.elementButton.isActivated = sceneType == SceneType.ELEMENT
        binding.elementButton.setElevationDp(if (sceneType == SceneType.ELEMENT) 3F else 0F)
        val (width, height) = PersistSettings.newProjectAspect.split(":")
            .map { it.toIntOrNull() ?: -1 }
        // Non-positive or unparseable ratio parts mean the custom size is chosen, which shows the
        // size inputs and hides the resolution dropdown.
        val customRatio = !(width > 0 && height > 0)
        listOf(binding.customSizeGroup).forEach {
            it.isInvisible = !customRatio
        }
        listOf(binding.resolutionDropdown).forEach {
            it.isInvisible = customRatio
        }
        binding.colorDropdown.alpha = if (sceneType == SceneType.ELEMENT) 0.3f else 1.0f
        // These setText calls reach the text watchers, which store values only when their field
        // has focus.
        binding.widthInput.setText(PersistSettings.newProjectCustomWidth.toString())
        binding.heightInput.setText(PersistSettings.newProjectCustomHeight.toString())

        PersistSettings.run {
            // The resolution is capped at maxRes only when maxRes is positive, and a rate of 35 or
            // more becomes 30 when the resolution reaches maxResWithVideo.
            if (newProjectRes > maxRes && maxRes > 0) {
                newProjectRes = maxRes
            }

            if (newProjectFps >= 35 && newProjectRes >= maxResWithVideo) {
                newProjectFps = 30
            }

        }

        // Gives -1 when the clamped resolution is not among the dropdown items.
        binding.resolutionDropdown.selectedIndex =
            binding.resolutionDropdown.items.indexOfFirst { it.resolution == PersistSettings.newProjectRes }

        if (customRatio) {
            binding.resolutionText.text =
                "${PersistSettings.newProjectCustomWidth}${StringCodec.decode("", 3)}${PersistSettings.newProjectCustomHeight}"
        } else {
            // Uses the same sizing as validateAndCreate: 720 at 16:9 shows 1280 by 720.
            val (resolutionWidth, resolutionHeight) =
                if (width < height)
                    PersistSettings.newProjectRes to PersistSettings.newProjectRes * height / width
                else
                    PersistSettings.newProjectRes * width / height to PersistSettings.newProjectRes
            binding.resolutionText.text = "$resolutionWidth${StringCodec.decode("", 2065)}$resolutionHeight"
        }

        binding.buttonSizeLink.isActivated = PersistSettings.newProjectCustomSizeLink

        binding.confirmButton.text = when (sceneType) {
            SceneType.SCENE -> resources.getText(R.string.title_project)
            SceneType.ELEMENT -> resources.getText(R.string.title_element)
            else -> ""
        }
    }

    companion object
}

/** The create-project layout's views under the names that the screen gives them. */
private val CreateProjectBinding.projectNameInput get() = nameInput
/**
 * Maps the screen's names onto the layout's view names; sceneButton and elementButton are the
 * layout's cancelButton and okButton.
 */
private val CreateProjectBinding.clearNameButton get() = button8
private val CreateProjectBinding.button16x9 get() = button7
private val CreateProjectBinding.sceneButton get() = cancelButton
private val CreateProjectBinding.elementButton get() = okButton
private val CreateProjectBinding.buttonSizeLink get() = view9
private val CreateProjectBinding.customSizeGroup get() = constraintTwo
private val CreateProjectBinding.resolutionText get() = textD
