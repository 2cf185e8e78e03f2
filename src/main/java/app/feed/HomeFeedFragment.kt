/*
 * Shows the home feed: it loads cards from a callable cloud function, lists them in a RecyclerView
 * and handles taps on card actions. onViewCreated sets up the list and calls loadFeed. loadFeed
 * builds a FeedContentRequest from package, device, account and settings data and passes
 * FeedResultHandler to receive the reply. refreshAdapter turns the feedCards field into a
 * FeedCardAdapter whose click callback goes to handleCtaClick. Several fields are internal or
 * reachable through the companion so helper objects can drive loading and display, while lifecycle
 * callbacks pass pause, resume, unbind and release on to the card view holders.
 */
package app.feed


import app.export2.EventListener
import app.export2.AdEvent
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppHolder
import app.projectupload.ElementSaveHost
import app.projectupload.ElementSaver
import app.projectupload.FeedCardAdapter
import app.ui.binding.RefreshListBinding
import app.util2.ContextHelpers
import app.util2.TypedCall
import app.util2.forEachDirectChild
import app.util2.StringUtils
import util.common.toHexString
import com.prinovo.account.AccountState
import com.prinovo.account.LicenseType
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.activities.AlertDialogBuilder
import com.prinovo.app.motion.activities.MyAccountActivity
import com.prinovo.app.motion.activities.main.InstagramLinks
import com.prinovo.app.motion.activities.main.Refreshable
import com.prinovo.app.motion.activities.main.ScrollListener
import com.prinovo.app.motion.activities.main.newfeature.FeatureKind
import com.prinovo.app.motion.activities.main.newfeature.NewFeaturePagerActivity
import com.prinovo.app.motion.activities.main.newfeature.getItems
import com.prinovo.app.motion.feed.FeedAction
import com.prinovo.app.motion.feed.FeedActionType
import com.prinovo.app.motion.feed.FeedCard
import com.prinovo.app.motion.feed.FeedContentRequest
import com.prinovo.app.motion.feed.FeedContentResponse
import com.prinovo.app.motion.persist.PersistSettings
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.util.LinkOpener
import app.logging2.TaggedLog
import errors.ErrorFactory
import reporting.Reporting
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.prinovo.app.motion.activities.main.ElementLibraryCache
import app.settings2.OracleResultHandler
import app.wellafen.registerPurchaseStateObserver
import app.wellafen.unregisterPurchaseStateObserver
import cipher.StringCipher
import codec.StringCodec
import ads.trial.AdController
import survey.collectSurveyParameters
import app.brimedex.Concierge

/**
 * Home tab fragment that shows feed cards loaded through a Firebase callable
 * function and handles the actions (CTA clicks) on those cards.
 */

class HomeFeedFragment : HiltHomeFeedFragmentBase(), Refreshable {

    /**
     * Set by injection after construction, so reading any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var elementLibrary: ElementLibraryCache
    @Inject lateinit var surveyManager: AdController
    @Inject lateinit var userProperties: Concierge
    @Inject lateinit var licenseInfoProvider: OracleResultHandler
    @Inject lateinit var eventLogger: EventListener
    @Inject lateinit var accountManager: LicenseManager

    /**
     * Non-null only from onCreateView until onDestroyView clears it, so requireBinding throws
     * outside that window and the lifecycle callbacks check for null first.
     */
    internal var binding: RefreshListBinding? = null
    private fun requireBinding(): RefreshListBinding = binding!!

    /**
     * Last cards handed to the fragment, in any order and possibly with repeated ids, because
     * refreshAdapter removes duplicates and sorts before display.
     */
    internal var feedCards: List<FeedCard> = emptyList()

    /**
     * Only read in this class; refreshAdapter returns without touching the list while this is
     * false.
     */
    internal var feedVisible = false
    /**
     * Set at the start of loadFeed and not cleared in this class, so a repeated call, including a
     * swipe refresh through startLoad, returns early until the flag is reset elsewhere.
     */
    internal var loadStarted = false

    /**
     * Read and replaced only through the companion accessors; refreshAdapter uses its fetchedAt
     * time to log how old the feed is.
     */
    private var accountState = AccountState()
    /**
     * Reports a NAVIGATION error whose message includes the unknown destination, then shows a
     * dialog whose only button has an empty handler.
     */
    private fun showErrorDialog(destination: String) {
        val err = IllegalArgumentException(StringCipher.decode(2907, "") + destination + StringCipher.decode(779, ""))
        ErrorFactory.report(Reporting(err, Reporting.Reason.NAVIGATION, Reporting.Severity.ERROR), eventLogger)
        AlertDialogBuilder(requireContext())
            .setTitle(2132019803)
            .setMessageRes(2132019802)
            .setOptionalButton(2132017417) { }
            .show()
    }

    /**
     * Starts one asynchronous feed request; the reply goes to FeedResultHandler rather than being
     * returned.
     */
    private fun loadFeed() {
        // Returning here, before loadStarted is set, leaves a detached fragment free to load on a
        // later call.
        val ctx = context ?: return

        TaggedLog.logDebugObject(this, { "loadFeed()" })

        if (loadStarted) return
        loadStarted = true

        // Resolves to true exactly when the stagingFeed setting is on.
        val isStagingBuild = if (PersistSettings.stagingFeed) {
            accountManager.hasActiveLicense()
            true
        } else {
            false
        }

        // A named FirebaseApp is used only when the staging flag is on and the app is not already
        // on the staging backend; every other case uses the default instance.
        val functionsHandle = (if (isStagingBuild && !AppHolder.application.isStagingBackend()) {
            FirebaseFunctions.getInstance(FirebaseApp.getInstance(StringCodec.decode("", 6))!!)
        } else {
            FirebaseFunctions.getInstance()
        })
        // The same name selects the callable and labels the TypedCall wrapper.
        val functionName = StringCodec.decode("", -54)
        val callable = functionsHandle.getHttpsCallable(functionName)
        val feedHandle = TypedCall<FeedContentRequest, FeedContentResponse>(functionName, FeedCall(callable))
        // GET_SIGNATURES is requested because the signing certificates feed the fingerprint built
        // below.
        val info = ctx.packageManager.getPackageInfo(AppHolder.application.packageName, PackageManager.GET_SIGNATURES)

        // Id list from remote config, sent along with the request
        val rc = FirebaseRemoteConfig.getInstance()
        // The returned task is not awaited, so the read below may still see the previously active
        // values.
        rc.activate()
        // Splits on commas and spaces, trims, drops blanks and removes duplicates, so "a, b,,a"
        // becomes {a, b}.
        val disabledMessageIds = rc
            .getString(StringCodec.decode("", 116))
            .split(',',' ')
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .toSet()

        // Each signing certificate is hashed and rendered as hex, and the inclusive range 0..7
        // keeps 8 characters of it. Two certificates give a 16-character string, and no signatures
        // give an empty one.
        val signature = info.signatures.orEmpty().map{ it
            .toByteArray()
            .let(StringUtils::hashBytes)
            .toHexString()
            .substring(0..7) }
            .joinToString("")

        // Picks one of two encoded values depending on the feedIgnorePubDate setting.
        val showDevMessages = if (PersistSettings.feedIgnorePubDate) {
            accountManager.hasActiveLicense()
            StringCodec.decode("", 651)
        } else {
            StringCodec.decode("", 123)
        }

        // Arguments are positional, so their order must match the FeedContentRequest constructor.
        // The last one sends the remote-config id set as a list.
        val request = FeedContentRequest(
            StringCodec.decode("", 609),
            AppHolder.application.packageName,
            info.versionName,
            info.versionCode,
            Build.PRODUCT,
            Build.MANUFACTURER + ' ' + Build.MODEL,
            ContextHelpers.deviceCategory(ctx),
            ctx.resources.configuration.locale.toLanguageTag(),
            Build.VERSION.SDK_INT.toString(),
            PersistSettings.appDay,
            accountManager.getLicenses().map { it.productId },
            signature,
            showDevMessages,
            PersistSettings.lastSeenProjectCount,
            PersistSettings.lastSeenElementCount,
            PersistSettings.projectsExported,
            AppHolder.application.applicationContext.packageManager.getPackageInfo(
                AppHolder.application.applicationContext.packageName,
                0
            ).firstInstallTime,
            disabledMessageIds.toList()
        )

        // Loading indicator state
        binding?.progressBar?.visibility = View.INVISIBLE
        // The swipe spinner acts as the loading indicator while the progress bar, icon and empty
        // text are hidden.
        binding?.swipeRefresh?.isRefreshing = true
        binding?.iconView?.visibility = View.INVISIBLE
        binding?.emptyText?.visibility = View.INVISIBLE

        // Returns at once; FeedResultHandler keeps the fragment and the context captured at the
        // start of the load.
        feedHandle.call(request, FeedResultHandler(this, ctx))
    }
    /**
     * A single instance, so the registration in onResume and the removal in onPause refer to the
     * same observer.
     */
    private val stateListener = PurchaseStateObserver(this)

    /**
     * Logs an analytics event with the card id, action id, type name (empty when the type is null)
     * and target, then branches on the action type. Branches that build a URL report that full URL
     * to eventLogger instead of the raw target.
     */
    private fun handleCtaClick(card: FeedCard, action: FeedAction) {
        TaggedLog.logDebugObject(this, { "handleCtaClick()" })
        // A null activity also yields null here, so a detached fragment does nothing and logs
        // nothing.
        if (activity?.packageManager == null) return

        // Falls back to the application context if the activity disappears between the two reads.
        val analytics = FirebaseAnalytics.getInstance(activity ?: AppHolder.application.applicationContext)
        val bundle = Bundle()
        bundle.putString(StringCodec.decode("", 3), card.id)
        bundle.putString(StringCodec.decode("", -62), action.id)
        bundle.putString(StringCodec.decode("", 84), action.type?.name ?: "")
        bundle.putString(StringCodec.decode("", 82), action.target)
        analytics.logEvent(StringCodec.decode("", 49), bundle)

        when (action.type) {
            // Only recorded; no screen is opened.
            null, FeedActionType.none -> {
                eventLogger.onEvent(AdEvent.FeedActionClicked(action.target))
            }
            FeedActionType.View -> {
                eventLogger.onEvent(AdEvent.FeedActionClicked(action.target))
                startActivity(Intent(StringCodec.decode("", 6), Uri.parse(action.target)))
            }
            FeedActionType.Email -> {
                eventLogger.onEvent(AdEvent.FeedActionClicked(action.target))
                val parts = (action.target + ';').split(';')
                val address = parts[0]
                val subject = parts[1]
                // Launched in lifecycleScope, so the block is cancelled if the lifecycle is
                // destroyed before it runs.
                lifecycleScope.launch {
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null))
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    startActivity(intent)
                }
            }
            // The URL is a decoded prefix followed by the raw target, and it is opened through
            // LinkOpener.
            FeedActionType.YouTube -> {
                val url = StringCodec.decode("", 4) + action.target
                eventLogger.onEvent(AdEvent.FeedActionClicked(url))
                LinkOpener.openUrl(requireContext(), url)
            }
            FeedActionType.Instagram -> {
                eventLogger.onEvent(AdEvent.FeedActionClicked(action.target))
                // intentFor may return null, in which case nothing is started.
                val intent = activity?.let { InstagramLinks.intentFor(it, action.target) }
                if (intent != null) {
                    startActivity(intent)
                }
            }
            FeedActionType.Twitter -> {
                val url = StringCodec.decode("", 163) + action.target
                eventLogger.onEvent(AdEvent.FeedActionClicked(url))
                startActivity(Intent(StringCodec.decode("", 101), Uri.parse(url)))
            }
            // Only links whose host ends with, or whose path starts with, the decoded values are
            // treated as element links; other targets are only logged.
            FeedActionType.SaveElement -> {
                eventLogger.onEvent(AdEvent.FeedActionClicked(action.target))
                val uri = Uri.parse(action.target)
                val isElementLink = uri.host?.endsWith(StringCodec.decode("", 3717)) == true ||
                    uri.path?.startsWith(StringCodec.decode("", 3)) == true
                if (isElementLink) {
                    val hostActivity = activity
                    if (hostActivity != null) {
                        // isPremium is true for any active license, while the separate flag checks
                        // for a Subscription-type license.
                        val isPremium = accountManager.hasActiveLicense()
                        // The activity is read again when the callback runs, and the saved element
                        // is passed on only if it implements ElementSaveHost.
                        ElementSaver.saveFromLink(
                            hostActivity,
                            uri,
                            isPremium,
                            accountManager.getLicenses().any { it.type == LicenseType.Subscription },
                            eventLogger,
                            accountManager,
                            elementLibrary
                        ) { name, element ->
                            (activity as? ElementSaveHost)?.onElementSaved(name, element)
                        }
                    }
                }
            }
            // Builds the URL from a prefix and the target, like the two branches below; only the
            // decoded prefix differs.
            FeedActionType.youtubePlaylist -> {
                val url = StringCodec.decode("", 207) + action.target
                eventLogger.onEvent(AdEvent.FeedActionClicked(url))
                LinkOpener.openUrl(requireContext(), url)
            }
            // Channel by id: prefix plus target, logged, then opened.
            FeedActionType.youtubeChannelById -> {
                val url = StringCodec.decode("", 33) + action.target
                eventLogger.onEvent(AdEvent.FeedActionClicked(url))
                LinkOpener.openUrl(requireContext(), url)
            }
            // Channel by name: same pattern with its own prefix.
            FeedActionType.youtubeChannelByName -> {
                val url = StringCodec.decode("", 5) + action.target
                eventLogger.onEvent(AdEvent.FeedActionClicked(url))
                LinkOpener.openUrl(requireContext(), url)
            }
            // Collects survey parameters in a coroutine and appends each one as a query parameter,
            // so a target ending "?a=1" with property k=v becomes "?a=1&k=v". runCatching turns a
            // parse or build failure into null, and then nothing is opened.
            FeedActionType.survey -> {
                lifecycle.coroutineScope.launch {
                    val properties = collectSurveyParameters(userProperties)
                    val surveyUrl = runCatching {
                        Uri.parse(action.target).buildUpon().apply {
                            properties.forEach { (key, value) ->
                                appendQueryParameter(key.toString(), value.toString())
                            }
                        }.build().toString()
                    }.getOrNull()
                    if (surveyUrl != null) {
                        eventLogger.onEvent(AdEvent.FeedActionClicked(surveyUrl))
                        LinkOpener.openUrl(requireContext(), surveyUrl)
                    }
                }
            }
            // An unknown feature id makes fromId return null, and then no activity starts. The
            // pages are copied into an ArrayList so the bundle can hold them.
            FeedActionType.newFeaturePopup -> {
                eventLogger.onEvent(AdEvent.FeedActionClicked(""))
                val pages = FeatureKind.fromId(action.target)?.let { group ->
                    ArrayList(group.getItems(requireContext(), licenseInfoProvider))
                }
                if (pages != null) {
                    val intent = Intent(requireActivity(), NewFeaturePagerActivity::class.java)
                    intent.putExtras(bundleOf(StringCodec.decode("", 275) to pages))
                    startActivity(intent)
                }
            }
            // An unknown name opens the error dialog, MY_ACCOUNT opens the account screen, and any
            // other known destination does nothing here.
            FeedActionType.InAppNavigation -> {
                eventLogger.onEvent(AdEvent.FeedActionClicked(action.target))
                when (InAppDestination.fromName(action.target)) {
                    null -> showErrorDialog(action.target)
                    InAppDestination.MY_ACCOUNT -> {
                        val intent = Intent(requireActivity(), MyAccountActivity::class.java)
                        intent.putExtras(bundleOf())
                        startActivity(intent)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Builds a new adapter on every call. Duplicate ids keep their first card before sorting, so
     * ids [A, B, A] become [A, B], which FeedCardDateComparator then orders.
     */
    internal fun refreshAdapter() {
        TaggedLog.logDebugObject(this, { "showFeedCards()" })
        if (!feedVisible) return
        val view = view ?: return
        val now = accountManager.nowMillis()
        view.resources.configuration.locale
        // Age is computed only when fetchedAt is known, in the same units as nowMillis.
        val age = accountState.fetchedAt?.let { now - it }
        if (age != null) {
            TaggedLog.logDebugObject(this, { "feed age: $age" })
        }
        FirebaseRemoteConfig.getInstance()
            .getString(StringCipher.decode(159, ""))
            .split(',', ' ')
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .toSet()
        val cards = feedCards
            .distinctBy { it.id }
            .sortedWith(FeedCardDateComparator())
        // A non-null view means the fragment is between onCreateView and onDestroyView, so binding
        // is set here.
        requireBinding().itemList.adapter = FeedCardAdapter(accountManager, cards) { card, action ->
            handleCtaClick(card, action)
        }
    }

    /**
     * Inflated with attachToParent false because the fragment machinery adds the returned root to
     * the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RefreshListBinding.inflate(inflater, container, false)
        val view = requireBinding().root
        view.setTag(StringCodec.decode("", 6))
        return view
    }

    /**
     * Releases card players on any holders still attached; this runs only if binding has not
     * already been cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        TaggedLog.logDebugObject(this, { "onDestroy()" })
        if (binding == null) return
        requireBinding().itemList.forEachDirectChild { subView ->
            val h = requireBinding().itemList.getChildViewHolder(subView)
            (h as? FeedCardAdapter.FeedCardViewHolder)?.releasePlayer()
        }
    }

    /**
     * Holders must be unbound while binding is still set, because requireBinding throws once it is
     * cleared below.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        TaggedLog.logDebugObject(this, { "onDestroyView()" })
        if (binding == null) return
        requireBinding().itemList.forEachDirectChild { subView ->
            val h = requireBinding().itemList.getChildViewHolder(subView)
            (h as? FeedCardAdapter.FeedCardViewHolder)?.unbind()
        }
        binding = null
    }

    /**
     * Returning early without a binding also skips unregistering, which mirrors onResume skipping
     * registration in the same case.
     */
    override fun onPause() {
        super.onPause()
        TaggedLog.logDebugObject(this, { "onPause()" })
        if (binding == null) return
        unregisterPurchaseStateObserver(stateListener)
        requireBinding().itemList.forEachDirectChild { subView ->
            val h = requireBinding().itemList.getChildViewHolder(subView)
            (h as? FeedCardAdapter.FeedCardViewHolder)?.pausePlayer()
        }
    }

    /**
     * Registers the purchase observer and resumes card players, pairing with onPause.
     */
    override fun onResume() {
        super.onResume()
        TaggedLog.logDebugObject(this, { "onResume()" })
        if (binding == null) return
        registerPurchaseStateObserver(stateListener)
        requireBinding().itemList.forEachDirectChild { subView ->
            val h = requireBinding().itemList.getChildViewHolder(subView)
            (h as? FeedCardAdapter.FeedCardViewHolder)?.resumePlayer()
        }
    }

    /**
     * Sets a vertical linear layout, and on API 26 and above marks the list not focusable, since
     * that integer setter exists only from that level.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        TaggedLog.logDebugObject(this, { "onViewCreated()" })

        requireBinding().itemList.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireBinding().itemList.focusable = View.NOT_FOCUSABLE
        }

        requireBinding().itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Passes the current vertical scroll offset to the host if it implements
            // ScrollListener.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (activity as? ScrollListener)?.onScrolled(recyclerView.computeVerticalScrollOffset())
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                TaggedLog.logDebugObject(this, { "onScrollStateChanged()" })
                super.onScrollStateChanged(recyclerView, newState)
                val swipeRefresh = requireBinding().swipeRefresh
                val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                // Pull-to-refresh is enabled only while the first item is fully visible. Position
                // 0 enables it; 3 or -1 (nothing fully visible) disables it; a non-linear layout
                // manager falls back to 0 and enables it.
                swipeRefresh.isEnabled = (linearLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0) == 0
            }
        })

        // The load starts before the refresh listener is attached, so the first load always comes
        // from here.
        loadFeed()
        // SwipeRefreshForwarder receives the fragment itself.
        requireBinding().swipeRefresh.setOnRefreshListener(SwipeRefreshForwarder(this))
    }

    /**
     * Static entry points, also visible to Java, for starting a load, reading or replacing
     * accountState and rebuilding the adapter from outside the class.
     */
    companion object {
        /**
         * Goes through loadFeed, so the loadStarted guard applies to refresh requests too.
         */
        @JvmStatic fun startLoad(fragment: HomeFeedFragment) {
            TaggedLog.logDebugObject(fragment, { "onRefresh()" })
            fragment.loadFeed()
        }

        @JvmStatic fun getAccountState(fragment: HomeFeedFragment): AccountState = fragment.accountState

        @JvmStatic fun setAccountState(fragment: HomeFeedFragment, state: AccountState) {
            fragment.accountState = state
        }

        @JvmStatic fun refreshAdapter(fragment: HomeFeedFragment) = fragment.refreshAdapter()
    }

    /**
     * Does not reload the feed; it only reports the list's current scroll offset to the host
     * again.
     */
    override fun refresh() {
        binding?.itemList?.let { recyclerView ->
            (activity as? ScrollListener)?.onScrolled(recyclerView.computeVerticalScrollOffset())
        }
    }
}
