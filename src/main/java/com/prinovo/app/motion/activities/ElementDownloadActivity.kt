/*
 * Hosts an in-app browser that loads an element feed page, shows loading progress and the page
 * title, and turns matching links into element imports. onCreate inflates the binding, attaches
 * both web clients and loads one of two URLs depending on PersistSettings.stagingFeed. The chrome
 * client updates the progress bar and title. The web client catches matching URLs, decodes the
 * link target, logs the click, and passes it to DeepLinkHandler. The import callback records the
 * new ids, reports events, sets a result and shows a success dialog.
 */
package com.prinovo.app.motion.activities

import app.export2.AdEvent
import app.export2.EventListener
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.SceneType
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ads.trial.AdController


import app.export4.ImportSummary
import app.projectupload.DeepLinkHandler
import app.settings2.OracleResultHandler
import app.ui.binding.WebBrowserBinding
import java.net.URLDecoder

@AndroidEntryPoint
class ElementDownloadActivity : HiltElementDownloadActivityBase() {

    /**
     * Assigned in onCreate; the clients and onBackPressed read it, so they depend on onCreate
     * having run first.
     */
    private lateinit var binding: WebBrowserBinding

    @Inject
    lateinit var presenter: EventListener

    @Inject
    lateinit var accountProvider: LicenseManager

    @Inject
    lateinit var elementRepository: AdController

    @Inject
    lateinit var settingsProvider: OracleResultHandler

    /**
     * Back moves through the web history first, and the activity closes only when there is no
     * earlier page.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private val chromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Any progress update clears the spinner set in onCreate or by pull-to-refresh.
            binding.refreshLayout.isRefreshing = false
            binding.loadingBar.max = 100
            binding.loadingBar.progress = newProgress
            // For example, 40 shows the bar at 40 of 100, and at 100 the bar turns invisible but
            // keeps its layout space.
            binding.loadingBar.visibility = if (newProgress < 100) View.VISIBLE else View.INVISIBLE
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            binding.refreshLayout.isRefreshing = false
            binding.urlText.text = title
            super.onReceivedTitle(view, title)
        }
    }

    private val webClient = object : WebViewClient() {
        // Intercepts element links and hands the extracted target to the deep-link importer.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            val scheme = util.StringDecoder.h("", 65)
            // Only URLs containing the decoded marker are intercepted; all others return false and
            // load normally.
            if (url.contains(scheme)) {
                val paramName = util.StringDecoder.h("", 441)
                // The link target is the text after the decoded parameter name, with a decoded
                // prefix added in front.
                var urlParam = util.StringDecoder.h("", 6) + url.substringAfter(paramName).substringBefore("")
                try {
                    // If percent-decoding throws IllegalArgumentException, the undecoded value is
                    // parsed instead.
                    urlParam = URLDecoder.decode(urlParam, util.StringDecoder.h("", 126))
                } catch (e: IllegalArgumentException) {
                }
                val uriParam = Uri.parse(urlParam)
                val analytics = FirebaseAnalytics.getInstance(this@ElementDownloadActivity)
                Bundle().apply {
                    // The full intercepted URL, not the extracted target, is sent with the
                    // analytics event.
                    putString(util.StringDecoder.h("", 28), url)
                    analytics.logEvent(util.StringDecoder.h("", 3), this)
                }
                // Each flag is true only when settingsProvider() returns non-null and the property
                // is true, so null settings count as false.
                DeepLinkHandler.handleDeepLinkUri(
                    this@ElementDownloadActivity,
                    uriParam,
                    settingsProvider()?.signInDisabledPPImport == true,
                    settingsProvider()?.presetSavePreviewApplyExportEnabled == true,
                    presenter,
                    accountProvider,
                    elementRepository,
                    null
                ) { s: String, importSummary: ImportSummary ->
                    importSummary.importedElementIds.forEach { id ->
                        PersistSettings.importedProjectIds = PersistSettings.importedProjectIds + id.toString()
                        // Each imported id is added to the persisted id set and reported as a
                        // project-created event with the callback's string and scene type ELEMENT.
                        presenter.onEvent(AdEvent.ProjectCreated(id.toString(), s, SceneType.ELEMENT))
                    }
                    // Result code 2 is set whenever this callback runs, even if the summary lists
                    // no ids.
                    setResult(2)
                    val builder = AlertDialog.Builder(this@ElementDownloadActivity)
                    builder.apply {
                        setMessage(R.string.dialog_elementDownload_success)
                        setPositiveButton(R.string.dialog_elementDownload_button) { di, _ ->
                            di.dismiss()
                        }
                        create().show()
                    }
                    Unit
                }
                // Returning true stops the WebView from navigating to the intercepted URL itself.
                return true
            }
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        binding = WebBrowserBinding.inflate(inflater)!!
        binding.also { setContentView(it.root) }.let {
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.webChromeClient = chromeClient
            binding.webView.webViewClient = webClient
            // The spinner stays visible until the first progress or title callback clears it.
            binding.refreshLayout.isRefreshing = true
            if (PersistSettings.stagingFeed) {
                binding.webView.loadUrl(util.StringDecoder.h("", 285))
            } else {
                binding.webView.loadUrl(util.StringDecoder.h("", 6))
            }
            // Determinate mode is needed for the progress values set by the chrome client to show.
            binding.loadingBar.isIndeterminate = false
            binding.backButton.setOnClickListener { finish() }
            binding.refreshLayout.setOnRefreshListener { binding.webView.reload() }
        }
    }
}
