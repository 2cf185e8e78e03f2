/*
 * onViewCreated starts refreshData, which queues one Volley request for the feed. On success,
 * parseTutorials fills the projects, templates and samples lists and posts a refresh runnable to
 * the UI thread; on failure, handleLoadError posts setLoadingUi. showContent reveals the sections,
 * and loadList then hands the lists to adapters. The loading, loaded and firstLoad flags carry
 * state between these steps, and binding exists only while the view does, so posted work checks it
 * first. The companion's static functions forward to private methods so that code outside the
 * class can call them.
 */
package app.feed

import ads.trial.AdController
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.export2.AdEvent
import app.export2.EventListener
import app.json.ConfigResponse
import app.json.ProfileResponse
import app.json.SummaryResponse
import app.logging2.ContextUtils
import app.network2.RequestQueueHolder
import app.projectupload.DeepLinkHandler
import app.settings2.OracleResultHandler
import app.timeline2.SpacingItemDecoration
import app.ui.binding.TutorialBinding2
import app.util2.ContextHelpers
import app.util2.PermissionDialogs
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.main.GettingStartedFragment
import com.prinovo.app.motion.activities.main.SampleProjectsRecyclerAdapter
import com.prinovo.app.motion.activities.main.TipsAdapter
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.app.motion.scene.serializer.MalformedSceneException
import com.prinovo.app.motion.scene.serializer.serializeScene
import com.prinovo.app.motion.scene.serializer.unserializeScene
import com.prinovo.app.motion.tutorial.TutorialActivity
import com.prinovo.app.motion.tutorial.TutorialsRecyclerAdapter
import org.json.JSONObject
import text.StringTable
import toast.BillingErrorCode
import java.util.UUID

/**
 * The home screen's tutorials tab: the tutorials screen's feed of tips, templates and sample
 * projects (one Volley request, refreshed by a pull), and its buttons to the guide, getting started,
 * the forum, support and the video. Offline the feed's sections hide and the buttons show.
 */
class TutorialFragment : HiltTutorialFragmentBase() {

    /**
     * Each function only forwards to a private member of the given fragment.
     */
    companion object {
        @JvmStatic
        fun onFeedError(fragment: TutorialFragment, error: VolleyError) = fragment.handleLoadError(error)

        @JvmStatic
        fun showLoadError(fragment: TutorialFragment, error: VolleyError) = fragment.showDownloadError(error)

        @JvmStatic
        fun onShowContent(fragment: TutorialFragment) = fragment.showContent()

        @JvmStatic
        fun onRetryClick(fragment: TutorialFragment) = fragment.refreshData()

        /**
         * Logs GettingStartedClicked first, then shows GettingStartedFragment over the tabs.
         */
        @JvmStatic
        fun onMainFragmentClick(fragment: TutorialFragment, view: View) {
            fragment.navigator.onEvent(AdEvent.GettingStartedClicked)
            fragment.showOverTabs(GettingStartedFragment())
        }

        /**
         * The other TutorialFragment is fully qualified because the simple name would resolve to
         * this class.
         */
        @JvmStatic
        fun onTutorialOpenClick(fragment: TutorialFragment, view: View) {
            fragment.navigator.onEvent(AdEvent.TutorialClicked)
            fragment.showOverTabs(com.prinovo.app.motion.activities.main.TutorialFragment())
        }

        @JvmStatic
        fun onFaqButtonClick(fragment: TutorialFragment, view: View) =
            fragment.openLink(AdEvent.ForumClicked, TutorialActivity.forumUrl)

        @JvmStatic
        fun onSupportClick(fragment: TutorialFragment, view: View) =
            fragment.openLink(AdEvent.SupportClicked, TutorialActivity.supportUrl)

        /**
         * Uses the same event and support link as onSupportClick.
         */
        @JvmStatic
        fun onReportClick(fragment: TutorialFragment, view: View) =
            fragment.openLink(AdEvent.SupportClicked, TutorialActivity.supportUrl)

        /**
         * Logs VideoClicked and opens the video link.
         */
        @JvmStatic
        fun onReportLinkClick(fragment: TutorialFragment, view: View) =
            fragment.openLink(AdEvent.VideoClicked, TutorialActivity.videoUrl)
    }

    /**
     * These four must be assigned before a click or a sample link uses them; reading one earlier
     * throws UninitializedPropertyAccessException. navigator serves every button, while the other
     * three are used only by downloadSampleProject.
     */
    lateinit var bannerAds: AdController

    lateinit var navigator: EventListener

    lateinit var accountManager: LicenseManager

    lateinit var stateProvider: OracleResultHandler

    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks that can arrive after the view
     * is gone read it with '?: return'.
     */
    private var binding: TutorialBinding2? = null

    /**
     * parseTutorials clears and refills these lists on each successful load, and loadList reads
     * them.
     */
    private val projects = ArrayList<ProfileResponse>()
    private val templates = ArrayList<SummaryResponse>()
    private val samples = ArrayList<ConfigResponse>()

    /**
     * loading blocks overlapping requests, loaded records that some feed was parsed so a later
     * failure keeps the content, and firstLoad lets only the first request use Volley's cached
     * response.
     */
    private var loading = false
    private var loaded = false
    private var firstLoad = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // container must be non-null, so the fragment has to be placed in a parent view.
        val binding = TutorialBinding2.inflate(inflater, container!!, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has just set binding, so it is non-null here.
        val binding = binding!!
        val context = requireContext()
        // The response is delivered later through the queue, so the layout managers below are in
        // place before loadList attaches adapters.
        refreshData()

        binding.recyclerHints.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerHints.addItemDecoration(SpacingItemDecoration(0, resources.getDimensionPixelOffset(R.dimen.inset_start_3), 0, resources.getDimensionPixelOffset(R.dimen.last_inset_top)))
        binding.recyclerGrid.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerGrid.addItemDecoration(SpacingItemDecoration(0, resources.getDimensionPixelOffset(R.dimen.context_top_padding), 0, resources.getDimensionPixelOffset(R.dimen.start_margin_4)))
        // The two-column grid matches the two-by-two sample cells that loadList sizes.
        binding.recyclerList.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerList.addItemDecoration(SpacingItemDecoration(0, resources.getDimensionPixelOffset(R.dimen.divider_width), 0, resources.getDimensionPixelOffset(R.dimen.divider_width)))

        binding.refreshLayout.setOnRefreshListener(TabSwipeRefreshListener(this))
        binding.closeImage.setOnClickListener(TabActionClickListener(this))
        binding.titleText.setOnClickListener(TabPlayClickListener(this))
        binding.skipPanel.setOnClickListener(HomeFeedClickListener(this))
        binding.header.setOnClickListener(TabShareClickListener(this))
        binding.bottomPanel.setOnClickListener(TabRetryClickListener(this))
        binding.nextImage.setOnClickListener(TabToggleClickListener(this))
    }

    private fun refreshData() {
        // A refresh requested while a request is running is dropped, and that running request's
        // result serves both.
        if (loading) {
            return
        }
        loading = true
        val queue = RequestQueueHolder.getRequestQueue()
        val url = if (PersistSettings.stagingFeed) TutorialActivity.stagingFeedUrl else TutorialActivity.feedUrl
        // On every load after the first, the cached feed entry is invalidated with fullExpire
        // false, which only soft-expires it, so Volley may still deliver the cached copy while it
        // fetches a fresh one.
        if (!firstLoad) {
            queue.cache.invalidate(url, false)
        }
        firstLoad = false
        queue.add(TutorialActivity.TutorialRequest(url, Response.Listener { parseTutorials(it) }, FeedErrorListener(this)))
    }

    /**
     * Reads the three arrays in order, wrapping each element in its response type. Only after all
     * three are read does loading reset and loaded become true.
     */
    private fun parseTutorials(result: String) {
        val root = JSONObject(result)
        projects.clear()
        val jsonProjects = root.getJSONArray(StringTable.decode("", -12))
        for (index in 0 until jsonProjects.length()) projects.add(ProfileResponse(jsonProjects.getJSONObject(index)))
        templates.clear()
        val jsonTemplates = root.getJSONArray(StringTable.decode("", 333))
        for (index in 0 until jsonTemplates.length()) templates.add(SummaryResponse(jsonTemplates.getJSONObject(index)))
        samples.clear()
        val jsonSamples = root.getJSONArray(StringTable.decode("", 9))
        for (index in 0 until jsonSamples.length()) samples.add(ConfigResponse(jsonSamples.getJSONObject(index)))
        loading = false
        loaded = true
        // Posts the UI update to the UI thread; if the fragment has no activity, the update is
        // dropped.
        activity?.runOnUiThread(TabRefreshRunnable(this))
    }

    private fun handleLoadError(error: VolleyError) {
        loading = false
        // Captured now so that the posted runnable sees the value at the moment of the error. For
        // example, if a refresh fails after one earlier success, setLoadingUi(true) only stops the
        // spinner.
        val wasLoaded = loaded
        activity?.runOnUiThread { setLoadingUi(wasLoaded) }
    }

    /** Without loaded content the feed's sections hide; offline the buttons show in their place. */
    private fun setLoadingUi(loaded: Boolean) {
        val binding = binding ?: return
        binding.refreshLayout.isRefreshing = false
        if (!loaded) {
            binding.actionPanel.visibility = View.GONE
            binding.stepPanel.visibility = View.GONE
            binding.listPanel.visibility = View.GONE
            binding.footer.visibility = View.GONE
            // Online failures leave every section hidden without the buttons, and contentPanel
            // keeps whatever visibility it already had.
            if (!ContextUtils.hasNetworkConnection(requireContext())) {
                binding.contentPanel.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Also hides the offline buttons, then builds the adapters from the current lists.
     */
    private fun showContent() {
        val binding = binding ?: return
        binding.refreshLayout.isRefreshing = false
        binding.actionPanel.visibility = View.VISIBLE
        binding.stepPanel.visibility = View.VISIBLE
        binding.listPanel.visibility = View.VISIBLE
        binding.footer.visibility = View.VISIBLE
        binding.contentPanel.visibility = View.GONE
        loadList(binding)
    }

    private fun loadList(binding: TutorialBinding2) {
        // Tapping a tutorial logs LinkClicked with its url and then opens it.
        binding.recyclerHints.adapter = TutorialsRecyclerAdapter(projects) { openLink(AdEvent.LinkClicked(it), it) }
        binding.recyclerGrid.adapter = TipsAdapter(templates)
        // With fewer than four samples no adapter is set, so a grid from an earlier load stays as
        // it was.
        if (samples.size >= 4) {
            // Cell size depends on the measured list, so the adapter is set once layout is done
            binding.recyclerList.doOnLayout {
                // For example, a width of 1000 with margin_up 16 gives 968, and with divider_width
                // 8 the box is (968-8)/2=480. A height of 600 with xpadding 12 gives 576, and
                // (576-8)/2=284. The cell takes the smaller value, 284, and integer division
                // rounds each value down.
                val contentWidth = binding.listPanel.width - resources.getDimensionPixelOffset(R.dimen.margin_up) * 2
                val boxWidth = (contentWidth - resources.getDimensionPixelOffset(R.dimen.divider_width)) / 2
                val contentHeight = binding.recyclerList.height - resources.getDimensionPixelOffset(R.dimen.xpadding) * 2
                val boxHeight = (contentHeight - resources.getDimensionPixelOffset(R.dimen.divider_width)) / 2
                // Copies the first four samples, so a later clear of samples leaves the adapter's
                // list intact.
                binding.recyclerList.adapter = SampleProjectsRecyclerAdapter(ArrayList(samples.subList(0, 4)), boxWidth.coerceAtMost(boxHeight)) {
                    downloadSampleProject(it)
                }
            }
        }
    }

    /** A sample's link: the share-link handler takes links of the known host or path, others are downloaded as a scene. */
    private fun downloadSampleProject(url: String) {
        val uri = Uri.parse(url)
        // A null host or path counts as no match through '== true'.
        val isCreativeHost = uri.host?.endsWith(StringTable.decode("", 90)) == true
        if (isCreativeHost || uri.path?.startsWith(StringTable.decode("", 4)) == true) {
            // With no config, both the sign-in-disabled flag and the preset flag passed below are
            // false.
            val config = stateProvider.invoke()
            DeepLinkHandler.handleDeepLinkUri(requireActivity() as ComponentActivity, uri, config != null && config.signInDisabledPPImport,
                config != null && config.presetSavePreviewApplyExportEnabled, navigator, accountManager, bannerAds) { _, _ -> }
        } else {
            Toast.makeText(requireContext(), R.string.downloading_sample_project, Toast.LENGTH_SHORT).show()
            // Method 0 is Volley's GET. The body goes to importScene, and failures go to
            // ProfileErrorListener.
            RequestQueueHolder.getRequestQueue().add(StringRequest(0, url, Response.Listener { importScene(it) }, ProfileErrorListener(this)))
        }
    }

    private fun importScene(update: String) {
        // A response that arrives after the fragment is detached is ignored.
        val context = context ?: return
        val scene: Scene? = try {
            unserializeScene(update)
        } catch (e: MalformedSceneException) {
            null
        }
        if (scene != null) {
            // Each download is saved under a new random UUID in the project cache with its type
            // set to ELEMENT, so importing the same sample twice gives two files.
            ContextHelpers.projectCacheByUuid(context, UUID.randomUUID()).writeText(serializeScene(scene.copy(type = SceneType.ELEMENT)))
            Toast.makeText(context, R.string.scene_import_success, Toast.LENGTH_LONG).show()
        } else {
            // An unreadable scene shows a toast made of decoded text, the SCENE_IMPORT code and
            // ')'.
            Toast.makeText(context, StringTable.decode("", 116) + BillingErrorCode.SCENE_IMPORT.code + ")", Toast.LENGTH_LONG).show()
        }
    }

    private fun showDownloadError(error: VolleyError) {
        val context = context ?: return
        // Shows the SAMPLE_DOWNLOAD code in the same text form as a failed import.
        Toast.makeText(context, StringTable.decode("", 116) + BillingErrorCode.SAMPLE_DOWNLOAD.code + ")", Toast.LENGTH_LONG).show()
    }

    private fun openLink(event: AdEvent, url: String) {
        // The event is logged before the link opens.
        navigator.onEvent(event)
        PermissionDialogs.openLink(requireActivity(), url)
    }

    /** Shows [fragment] over the home screen, as the tutorials screen shows it over its content; back closes it. */
    private fun showOverTabs(fragment: Fragment) {
        // Replacing android.R.id.content swaps out whatever fills the activity's content, and
        // addToBackStack(null) lets back restore it.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .addToBackStack(null)
            .commit()
    }
}
