/*
 * Fetches a JSON feed with Volley, splits it into three lists and shows them in recycler views,
 * and lets the user open links, open full-screen fragments, import a scene or download a sample
 * project. onCreate inflates the binding, starts refreshData and sets up the lists and click
 * listeners. parseTutorials fills projects, templates and samples, then posts work to the UI
 * thread. showContent then calls loadList to build the adapters over those shared lists. The
 * loading flag guards against overlapping feed requests, and the companion functions forward to
 * the private members so callers outside the class can reach them.
 */
package com.prinovo.app.motion.tutorial

import app.export2.EventListener
import app.export2.AdEvent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import ads.trial.AdController

import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.main.GettingStartedFragment
import com.prinovo.app.motion.activities.main.SampleProjectsRecyclerAdapter as SampleProjectsAdapter
import com.prinovo.app.motion.activities.main.TipsAdapter
import com.prinovo.app.motion.activities.main.TutorialFragment
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.app.motion.scene.serializer.MalformedSceneException
import com.prinovo.app.motion.scene.serializer.serializeScene
import com.prinovo.app.motion.scene.serializer.unserializeScene
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import app.logging2.ContextUtils
import app.ui.binding.TutorialBinding as ActivityTutorialBinding
import app.timeline2.SpacingItemDecoration
import app.projectupload.DeepLinkHandler
import toast.BillingErrorCode
import app.json.ConfigResponse
import app.json.ProfileResponse
import app.json.SummaryResponse
import app.util2.ContextHelpers
import app.util2.PermissionDialogs
import androidx.core.view.doOnLayout
import com.android.volley.NetworkResponse
import app.network2.RequestQueueHolder
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.StringRequest
import app.settings2.OracleResultHandler
import app.signin.LauncherHolder
import app.signin.SignInLauncher
import text.StringTable
import util.RandomUtils
import java.util.UUID
import javax.inject.Inject
import org.json.JSONObject

class TutorialActivity : HiltTutorialActivityBase(), LauncherHolder {

    companion object {

        @JvmStatic
        fun handleSampleUrl(activity: TutorialActivity, url: String) {
            // The catch names the nested NullPointerException declared at the bottom of this
            // class, so only that type is swallowed here.
            try {
                activity.handleUrl(url)
            } catch (e: TutorialActivity.NullPointerException) {
            }
        }

        @JvmStatic
        fun onLoadError(activity: TutorialActivity, error: VolleyError) {
            activity.handleLoadError(error)
        }

        @JvmStatic
        fun onSampleDownloadError(activity: TutorialActivity, error: VolleyError) {
            activity.showDownloadError(error)
        }

        @JvmStatic
        fun onVideoClick(activity: TutorialActivity, view: View) {
            activity.openVideo(view)
        }

        @JvmStatic
        fun onTutorialsJson(activity: TutorialActivity, json: String) {
            activity.parseTutorials(json)
        }

        @JvmStatic
        fun onCreateClick(activity: TutorialActivity, view: View) {
            activity.showCreateFragment(view)
        }

        @JvmStatic
        fun onCloseClick(activity: TutorialActivity, view: View) {
            activity.closeActivity(view)
        }

        @JvmStatic
        fun onSceneImported(activity: TutorialActivity, update: String) {
            activity.importScene(update)
        }

        @JvmStatic
        fun onInfoClick(activity: TutorialActivity, view: View) {
            activity.showInfoFragment(view)
        }

        @JvmStatic
        fun openLinkSafe(activity: TutorialActivity, url: String) {
            try {
                activity.openLink(url)
            } catch (e: TutorialActivity.NullPointerException) {
            }
        }

        @JvmStatic
        fun onForumClick(activity: TutorialActivity, view: View) {
            activity.openForum(view)
        }

        @JvmStatic
        fun onWebsiteClick(activity: TutorialActivity, view: View) {
            activity.openWebsite(view)
        }

        @JvmStatic
        fun onSupportClick(activity: TutorialActivity, view: View) {
            activity.openSupport(view)
        }

        @JvmStatic
        fun onSupportLinkClick(activity: TutorialActivity, view: View) {
            activity.openSupportLink(view)
        }

        @JvmStatic
        fun updateLoadingState(loading: Boolean, activity: TutorialActivity) {
            activity.setLoadingUi(loading)
        }

        @JvmStatic
        fun showContentNow(activity: TutorialActivity) {
            activity.showContent()
        }

        /**
         * These are computed once, when the companion object is first initialized; refreshData
         * picks stagingFeedUrl or feedUrl according to PersistSettings.stagingFeed.
         */
        internal val stagingFeedUrl = RandomUtils.xorChars(5, "")
        internal val feedUrl = RandomUtils.xorChars(35, "")
        private val websiteUrl = RandomUtils.xorChars(40, "")
        internal val forumUrl = RandomUtils.xorChars(4, "")
        internal val supportUrl = RandomUtils.xorChars(217, "")
        internal val videoUrl = RandomUtils.xorChars(45, "")
    }

    /**
     * This is read from RequestQueueHolder on every access rather than stored, so each call site
     * uses whatever queue the holder returns at that moment.
     */
    private val volleyQueue: RequestQueue
        get() = RequestQueueHolder.getRequestQueue()

    /**
     * parseTutorials clears and refills these three lists, and loadList hands them to adapters;
     * samples is public while the other two are private.
     */
    private val projects = ArrayList<ProfileResponse>()
    private val templates = ArrayList<SummaryResponse>()
    val samples = ArrayList<ConfigResponse>()

    /**
     * loading is true while a feed request is pending. loaded turns true after the first full
     * parse and stays true, and its value is passed along when a load fails.
     */
    private var loading = false
    private var loaded = false

    private lateinit var binding: ActivityTutorialBinding

    /**
     * Only the very first refresh may be answered from Volley's cache; later refreshes invalidate
     * the cached entry first.
     */
    private var firstLoad = true

    @Inject
    lateinit var tracker: EventListener

    @Inject
    lateinit var requestQueue: AdController

    /**
     * invoke() may return null, and handleUrl treats that as both import flags being off.
     */
    @Inject
    lateinit var sampleLoader: OracleResultHandler

    @Inject
    lateinit var accountManager: LicenseManager

    override lateinit var launcher: SignInLauncher

    private fun handleUrl(url: String) {
        val uri = Uri.parse(url)
        // The safe calls mean a URL with no host or no path simply fails that test and goes down
        // the download branch.
        val isCreativeHost = uri.host?.endsWith(StringTable.decode("", 90)) == true
        // Links on the known host or path go to the deep link handler; anything else is downloaded as a scene
        if (isCreativeHost || uri.path?.startsWith(StringTable.decode("", 4)) == true) {
            // The config is fetched twice, once per flag. With a null result, both signInDisabled
            // and the export flag passed below are false.
            val config = sampleLoader.invoke()
            val signInDisabled = config != null && config.signInDisabledPPImport
            val exportConfig = sampleLoader.invoke()
            DeepLinkHandler.handleDeepLinkUri(this, uri, signInDisabled, exportConfig != null && exportConfig.presetSavePreviewApplyExportEnabled, tracker, accountManager, requestQueue) { fileName, result ->
                try {
                    // Once the deep link handler reports back, this screen closes; the try catches
                    // only DownloadSampleProjectException.
                    finish()
                } catch (e: DownloadSampleProjectException) {
                }
            }
        } else {
            Toast.makeText(this, R.string.downloading_sample_project, Toast.LENGTH_SHORT).show()
            // Method 0 is Volley's GET. The downloaded text is handled by the response listener
            // and failures by the alternate error listener, both built around this activity.
            volleyQueue.add(
                    StringRequest(
                            0,
                            url,
                            TutorialUrlResponseListener(this),
                            TutorialErrorListenerAlt(this)
                    ))
        }
    }

    private fun openVideo(view: View) {
        tracker.onEvent(AdEvent.VideoClicked)
        PermissionDialogs.openLink(this, videoUrl)
    }

    private fun openForum(view: View) {
        tracker.onEvent(AdEvent.ForumClicked)
        PermissionDialogs.openLink(this, forumUrl)
    }

    private fun openWebsite(view: View) {
        tracker.onEvent(AdEvent.WebsiteClicked)
        PermissionDialogs.openLink(this, websiteUrl)
    }

    private fun openSupport(view: View) {
        tracker.onEvent(AdEvent.SupportClicked)
        PermissionDialogs.openLink(this, supportUrl)
    }

    /**
     * Logs the same SupportClicked event and opens the same supportUrl as openSupport, so both
     * views behave identically.
     */
    private fun openSupportLink(view: View) {
        tracker.onEvent(AdEvent.SupportClicked)
        PermissionDialogs.openLink(this, supportUrl)
    }

    /**
     * Unlike the fixed-link handlers, this logs the clicked URL itself in the event before opening
     * it.
     */
    private fun openLink(url: String) {
        tracker.onEvent(AdEvent.LinkClicked(url))
        PermissionDialogs.openLink(this, url)
    }

    private fun closeActivity(view: View) {
        finish()
    }

    private fun showCreateFragment(view: View) {
        tracker.onEvent(AdEvent.GettingStartedClicked)
        // Replacing android.R.id.content makes the fragment cover the whole screen, and the back
        // stack entry lets Back return to this screen.
        supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, GettingStartedFragment())
                .addToBackStack(RandomUtils.xorChars(-37, ""))
                .commit()
    }

    private fun showInfoFragment(view: View) {
        tracker.onEvent(AdEvent.TutorialClicked)
        supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, TutorialFragment())
                .addToBackStack(RandomUtils.xorChars(1161, ""))
                .commit()
    }

    /**
     * The JSONObject constructor and getJSONArray throw JSONException on malformed text or a
     * missing key. In that case, the lists parsed before the failure keep their new contents.
     */
    private fun parseTutorials(result: String) {
        val root = JSONObject(result)

        // Each list is cleared before refilling, so repeated loads replace the previous entries
        // rather than appending to them.
        projects.clear()
        val jsonProjects = root.getJSONArray(StringTable.decode("", -12))
        var index = 0
        // For an empty array, the test is 0 <= -1, so the loop never runs. For three items,
        // indices 0, 1 and 2 are added, and the break exits at index 2.
        while (index <= jsonProjects.length() - 1) {
            projects.add(ProfileResponse(jsonProjects.getJSONObject(index)))
            if (index == jsonProjects.length() - 1) break
            index++
        }

        templates.clear()
        val jsonTemplates = root.getJSONArray(StringTable.decode("", 333))
        index = 0
        while (index <= jsonTemplates.length() - 1) {
            templates.add(SummaryResponse(jsonTemplates.getJSONObject(index)))
            if (index == jsonTemplates.length() - 1) break
            index++
        }

        samples.clear()
        val jsonSamples = root.getJSONArray(StringTable.decode("", 9))
        index = 0
        while (index <= jsonSamples.length() - 1) {
            samples.add(ConfigResponse(jsonSamples.getJSONObject(index)))
            if (index == jsonSamples.length() - 1) break
            index++
        }

        // The flags change only after all three arrays have parsed. A later refreshData is then
        // allowed to start, and loaded records that data exists.
        loading = false
        loaded = true

        // runOnUiThread executes the runnable at once if already on the UI thread; otherwise it
        // posts it there.
        runOnUiThread(TutorialDeferredRunnable(this))
    }

    private fun handleLoadError(error: VolleyError) {
        // Clearing loading lets a later refreshData send a new request; loaded is left as it was
        // and its current value goes to the runnable.
        loading = false

        runOnUiThread(TutorialFlagRunnable(loaded, this))
    }

    private fun showDownloadError(error: VolleyError) {
        // The message joins a decoded prefix, the SAMPLE_DOWNLOAD error code and a closing
        // parenthesis; importScene builds the same shape with its own code.
        Toast.makeText(this, StringTable.decode("", 116) +
                BillingErrorCode.SAMPLE_DOWNLOAD.code +
                ")",
                Toast.LENGTH_LONG).show()
    }

    private fun setLoadingUi(loading: Boolean) {
        // Only the false case does anything; passing true leaves every view as it is. The offline
        // button row is shown only when no network connection is detected.
        if (!loading) {
            binding.sectionLayout.visibility = View.GONE
            binding.indicatorLayout.visibility = View.GONE
            binding.pagesLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            if (!ContextUtils.hasNetworkConnection(this@TutorialActivity)) {
                binding.buttonsLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This is the inverse of the not-loading state of setLoadingUi: the content sections become
     * visible and the offline buttons are hidden before the lists are filled.
     */
    private fun showContent() {
        binding.sectionLayout.visibility = View.VISIBLE
        binding.indicatorLayout.visibility = View.VISIBLE
        binding.pagesLayout.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.VISIBLE
        binding.buttonsLayout.visibility = View.GONE
        loadList()
    }

    /**
     * New adapters are created on every call, each wrapping the shared lists as they stand at that
     * moment.
     */
    private fun loadList() {
        val adapter = TutorialsRecyclerAdapter(projects) {
            try {
                openLinkSafe(this, it)
            } catch (e: LoadListAdapterException) {
            }
        }

        binding.tipList.adapter = adapter

        val tipsAdapter = TipsAdapter(templates)

        binding.thumbList.adapter = tipsAdapter

        // The sample grid is built only when at least four samples exist, and it shows exactly the
        // first four as a 2 by 2 block in the two-column grid set up in onCreate.
        if (samples.size >= 4) {
            // Cell size depends on the measured list, so the adapter is set once layout is done
            binding.pagerList.doOnLayout {
                try {
                    // Example: a pagesLayout width of 1000, margin_up 16 and divider_width 8 give
                    // contentWidth 968 and boxWidth 480. A pagerList height of 800 with xpadding
                    // 24 gives 752 and boxHeight 372, so cells are 372 square.
                    val contentWidth = binding.pagesLayout.width - resources.getDimensionPixelOffset(R.dimen.margin_up) * 2
                    val boxWidth = (contentWidth - resources.getDimensionPixelOffset(R.dimen.divider_width)) / 2

                    val contentHeight = binding.pagerList.height - resources.getDimensionPixelOffset(R.dimen.xpadding) * 2
                    val boxHeight = (contentHeight - resources.getDimensionPixelOffset(R.dimen.divider_width)) / 2

                    // subList is a view of samples. Copying it into a new ArrayList keeps the
                    // adapter unaffected when parseTutorials later clears samples.
                    val sampleAdapter = SampleProjectsAdapter(ArrayList(samples.subList(0, 4)), boxWidth.coerceAtMost(boxHeight)) {
                        try {
                            handleSampleUrl(this@TutorialActivity, it)
                        } catch (e: LoadListSampleProjectException) {
                        }
                    }
                    binding.pagerList.adapter = sampleAdapter
                } catch (e: LoadListArrayOutOfBoundsException) {
                }
            }
        }
    }

    private fun refreshData() {
        // A second call while a request is pending does nothing, so at most one feed request from
        // this method is outstanding.
        if (loading) {
            return
        }

        loading = true
        val url = if (PersistSettings.stagingFeed) stagingFeedUrl else feedUrl
        if (!firstLoad) {
            // With fullExpire false, Volley soft-expires the cached entry: it can still be
            // delivered, but a network refresh is forced.
            volleyQueue.cache.invalidate(url, false)
        }

        firstLoad = false
        val request = TutorialRequest(url, TutorialStringResponseListener(this), TutorialErrorListener(this))
        volleyQueue.add(request)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // launcher, the LauncherHolder property, must be set here before anything reads it; it is
        // built from this activity and the injected tracker.
        launcher = SignInLauncher(this, tracker)
        binding = ActivityTutorialBinding.inflate(this@TutorialActivity.layoutInflater)
        setContentView(binding.root)

        // The feed request is queued before the lists get their layout managers; the adapters are
        // attached later, in loadList.
        refreshData()

        val tipsLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.tipList.layoutManager = tipsLayoutManager
        val hlr: Int = resources.getDimensionPixelOffset(R.dimen.inset_start_3)
        val hll: Int = resources.getDimensionPixelOffset(R.dimen.last_inset_top)
        binding.tipList.addItemDecoration(SpacingItemDecoration(0, hlr, 0, hll))

        binding.thumbList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.thumbList.addItemDecoration(SpacingItemDecoration(0, resources.getDimensionPixelOffset(R.dimen.context_top_padding), 0, resources.getDimensionPixelOffset(R.dimen.start_margin_4)))

        // The span count of 2 is what makes the first four samples form the 2 by 2 grid sized in
        // loadList.
        binding.pagerList.layoutManager = GridLayoutManager(this, 2)
        binding.pagerList.addItemDecoration(SpacingItemDecoration(0, resources.getDimensionPixelOffset(R.dimen.divider_width), 0, resources.getDimensionPixelOffset(R.dimen.divider_width)))

        // Each view gets its own handler object holding this activity.
        binding.backImage.setOnClickListener(TutorialClickHandlerD(this))

        binding.doneText.setOnClickListener(TutorialClickHandlerQ(this))

        binding.nextButton.setOnClickListener(TutorialClickHandlerZ(this))

        binding.videoImage.setOnClickListener(TutorialClickHandlerL(this))

        binding.progressLayout.setOnClickListener(TutorialClickHandlerR(this))

        binding.bottomBar.setOnClickListener(TutorialClickHandlerS(this))

        binding.headerLayout.setOnClickListener(TutorialClickHandlerJ(this))

        binding.toolbarLayout.setOnClickListener(TutorialClickHandlerG(this))
    }

    private fun importScene(update: String) {
        // A MalformedSceneException is swallowed, leaving scene null, which selects the error
        // toast below.
        var scene: Scene? = null

        try {
            scene = unserializeScene(update)
        } catch (e: MalformedSceneException) {
        }

        if (scene != null) {
            // A fresh random UUID names the cache entry, so each successful import writes a
            // separate file.
            val cacheUuid = UUID.randomUUID()
            val cache = ContextHelpers.projectCacheByUuid(this@TutorialActivity, cacheUuid)

            // The stored copy always has its type set to SceneType.ELEMENT, whatever type the
            // imported text declared.
            cache.writeText(serializeScene(scene.copy(type = SceneType.ELEMENT)))

            Toast.makeText(this, R.string.scene_import_success, Toast.LENGTH_LONG).show()

            finish()
        } else {
            Toast.makeText(this, StringTable.decode("", 116) +
                    BillingErrorCode.SCENE_IMPORT.code +
                    ")",
                    Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The body is always decoded as UTF-8, ignoring any charset header. Cache headers are parsed
     * so the response can be stored, which the firstLoad cache logic in refreshData relies on.
     */
    class TutorialRequest(url: String, listener: Response.Listener<String>, errorListener: Response.ErrorListener) : StringRequest(0, url, listener, errorListener) {
        override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
            val string = String(response.data, Charsets.UTF_8)
            return Response.success(string, HttpHeaderParser.parseCacheHeaders(response))
        }
    }

    /**
     * These exception types appear only in catch clauses within this class.
     */
    class DownloadSampleProjectException : RuntimeException()

    class LoadListAdapterException : RuntimeException()

    class LoadListArrayOutOfBoundsException : RuntimeException()

    class LoadListSampleProjectException : RuntimeException()

    /**
     * Inside this class, this nested type shadows Kotlin's NullPointerException, so the
     * companion's catch clauses refer to it and not to the platform exception.
     */
    class NullPointerException : RuntimeException()

    class RefreshDataParseException : RuntimeException()
}
