package export

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import ads.trial.AdController
import app.bundle.ProjectExportInfo
import app.export.exportScene
import app.export2.EventListener
import app.motion.playback.ScenePlayerControl
import app.settings4.DisplayFlags
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.scene.ExportParams
import com.prinovo.app.motion.scene.Scene
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Starts the export of [scene] from the activity: in the activity's lifecycle scope it runs
 * [exportScene] with the project's access status as the watermark options ([DisplayFlags.getShouldHide]
 * hides the watermark), which asks about problems, shows the progress, resumes [playerControl]
 * afterwards and gives the export job. The preview screen that shows the job
 * (`ExportPreviewActivity`) waits in pending/. [adController] and [subscriptionManager] are taken
 * as the callers pass them; nothing here uses them.
 */
fun Activity.startExport(
    scene: Scene,
    playerControl: ScenePlayerControl?,
    projectId: UUID,
    params: ExportParams,
    extension: String,
    mimeType: String?,
    progressMessage: String,
    shareMessage: String?,
    originHash: String? = null,
    eventLogger: EventListener,
    accessStatus: DisplayFlags,
    adController: AdController,
    exportSnapshot: ProjectExportInfo? = null,
    subscriptionManager: LicenseManager? = null,
) {
    (this as ComponentActivity).lifecycleScope.launch {
        exportScene(scene, playerControl, projectId, params, extension, mimeType, progressMessage, shareMessage,
            originHash, eventLogger, accessStatus, exportSnapshot, false)
    }
}
