package deeplink

import ads.trial.AdController
import android.app.Activity
import android.content.Intent
import app.export2.EventListener
import com.prinovo.account.LicenseManager
import com.prinovo.importer.ui.ImportActivity

/**
 * Imports what [intent] links to with the import screen ([ImportActivity]), then calls [onDone]. The
 * package import that the other options steer (`DeepLinkHandler`) waits, so they are not used here.
 */
fun Activity.handleImportIntentWithDefaults(
    intent: Intent,
    shouldNavigateToSettings: Boolean,
    presetSavePreviewApplyExportEnabled: Boolean,
    eventListener: EventListener,
    licenseManager: LicenseManager,
    adController: AdController,
    onDone: () -> Unit,
) {
    startActivity(Intent(intent).setClass(this, ImportActivity::class.java))
    onDone()
}
