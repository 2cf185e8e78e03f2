/*
 * Builds an Intent from a decoded action string and the link URI of the project source, then hands
 * it to DeepLinkHandler.handleImportIntent. Along with it go a preview flag from the startup
 * config and the activity's event listener, license manager and ad controller. A new
 * SelectionCompletionHandler is also passed for the activity. Any ShareParseFailure raised during
 * the launch is swallowed by invoke.
 */
package com.prinovo.app.motion.activities

import ads.trial.AdController
import app.export2.EventListener
import android.content.Intent
import com.prinovo.account.LicenseManager
import com.prinovo.maineditor.ProjectSource
import app.projectupload.DeepLinkHandler
import app.settings2.StartupConfig

import text.StringTable
class ActivityLaunchAction(
    private val activity: EditActivity,
    private val source: ProjectSource
) : Function0<Unit> {
    override fun invoke() {
        try {
            invokeLaunch()
        } catch (e: ShareParseFailure) {
        }
    }

    fun invokeLaunch() {
        var i = 3
        val i1 = StringTable.StringDecoder.seed()
        val action = StringTable.StringDecoder.decode(
            if (i1 * 2 % i1 == 0) {
                "bjatham\$bbykad?sp`|yy6OS^K"
            } else {
                StringTable.StringDecoder.decode("", 25)
            },
            3
        )
        // The cast requires the source to be a ProjectSource.UriLink, whose linkUri becomes the
        // intent's data.
        val intent = Intent(action, (source as ProjectSource.UriLink).linkUri)
        var s = "0"
        val startupConfig: StartupConfig? = (if (Integer.parseInt("0") != 0) null else activity)!!.oracleResultHandler.invoke()
        var forced = false
        // Preview is on only when a startup config exists and its
        // presetSavePreviewApplyExportEnabled flag is set; a null config gives false.
        val previewEnabled = startupConfig != null && startupConfig.presetSavePreviewApplyExportEnabled
        val activity1 = activity
        val eventListener: EventListener?
        val activity2: EditActivity?
        val s1: String
        // Integer.parseInt("0") is 0, so the else branch runs and fills in the event listener and
        // activity, while i stays 3. Because i is not zero, the next check then takes the license
        // manager and leaves s as "0".
        if (Integer.parseInt("0") != 0) {
            i = 7
            s1 = "0"
            eventListener = null
            activity2 = null
        } else {
            eventListener = activity1.eventListener
            activity2 = activity
            s1 = "24"
        }
        val licenseManager: LicenseManager?
        val activity3: EditActivity?
        if (i != 0) {
            licenseManager = activity2!!.licenseManager
            activity3 = activity
        } else {
            activity3 = null
            licenseManager = null
            s = s1
        }
        val completionHandler: SelectionCompletionHandler?
        val adController: AdController?
        if (Integer.parseInt(s) != 0) {
            completionHandler = null
            forced = true
            adController = null
        } else {
            adController = activity3!!.adController
            completionHandler = SelectionCompletionHandler(activity)
        }
        // The non-null assertions throw if the activity supplies no event listener, license
        // manager or ad controller.
        DeepLinkHandler.handleImportIntent(activity, intent, true, previewEnabled, eventListener!!, licenseManager!!, adController!!, forced, completionHandler!!)
    }
}
