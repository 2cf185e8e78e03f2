/*
 * Exports the one open project and then calls onDone with the main activity. It uses the scene
 * already held by MainActivity, or else reads and unserializes the project file by id. It copies
 * that scene with its frame rate converted to the requested one. It then passes the copy to
 * startExport with GIF parameters, resource strings and a SHA-1.
 */
package com.prinovo.app.motion.activities.main

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.exportParamsGif
import com.prinovo.app.motion.scene.getSha1
import com.prinovo.app.motion.scene.serializer.unserializeScene
import export.startExport
import app.export6.ExportParams2
import app.export6.FrameRateConverter
import app.util2.ContextHelpers
import util.StringDecoder
import util.RandomUtils
import java.util.UUID

internal class ExportProjectAction(private val mainActivity: MainActivity, private val onDone: Function1<FragmentActivity, Unit>, private val exportParams: ExportParams2) : Function1<ComponentActivity, Unit> {
    override fun invoke(activity: ComponentActivity) {
        exportProject(activity)
    }

    fun exportProject(activity: ComponentActivity) {
        // singleOrNull gives null for an empty list or for more than one project, so export runs
        // only for exactly one. parseInt("0") is 0, so the projects list is always the one used.
        val p = (if (Integer.parseInt("0") != 0) null else mainActivity.projects)!!.singleOrNull()
        if (p != null) {
            val host = (if (Integer.parseInt("0") != 0) null else mainActivity)!!
            // The project file is read only when no scene is already loaded.
            var sc = MainActivity.getProjects(host).firstOrNull() as Scene?
            if (sc == null) {
                val pf = if (Integer.parseInt("0") != 0) null else ContextHelpers.projectFileByName(host, p.id)
                val text = if (Integer.parseInt("0") != 0) null else pf!!.readText()
                sc = unserializeScene(text!!)
            }
            // Only this copy has the converted frame rate; the GIF parameters and SHA-1 below come
            // from the unconverted scene.
            val sc2 = sc.copy(framesPerHundredSeconds = FrameRateConverter.convertFrameRate(sc.framesPerHundredSeconds, exportParams.frameRate))
            // fromString throws IllegalArgumentException if the project id is not in UUID form.
            val uuid = UUID.fromString(p.id)
            val gifParams = sc.exportParamsGif(exportParams)
            val key1 = StringDecoder.nextKey()
            val decodedLabel = StringDecoder.decode(if (key1 * 3 % key1 != 0) StringDecoder.decode("", 11) else "", 3)
            val key2 = StringDecoder.nextKey()
            val decodedDetail = StringDecoder.decode(if (key2 * 3 % key2 != 0) RandomUtils.xorChars(30, "") else "", -120)
            val titleText = host.resources.getString(2132019116)
            val detailText = host.resources.getString(2132020068)
            val s1 = getSha1(sc)
            startExport(
                host,
                sc2,
                null,
                uuid,
                gifParams,
                decodedLabel,
                decodedDetail,
                titleText,
                detailText,
                s1,
                host.exportHandler,
                host.recentProjects.findById(p.id),
                host.pendingRequest,
                MainActivity.getProjects2(host).firstOrNull()
            )
        }
        val action = if (Integer.parseInt("0") != 0) null else {
            mainActivity.isLoading
            this
        }
        // Runs whether or not an export started, including when there is not exactly one project.
        action!!.onDone(mainActivity)
    }
}
