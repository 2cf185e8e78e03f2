/*
 * Handles a photo menu choice. The upload item launches, through the given launcher, an intent
 * whose action and type come from StringDecoder. The remove item passes null to the activity's
 * picked-image handler, and any other id is ignored.
 */
package com.prinovo.app.motion.activities

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import util.StringDecoder

internal class PickImageMenuListener(
    private val launcher: ActivityResultLauncher<Intent>,
    private val activity: ManageAccountActivity
): (Int) -> Unit {
    override fun invoke(choice: Int) {
        when (choice) {
            com.prinovo.app.motion.R.id.menu_photo_upload -> {
                Intent(StringDecoder.decode(-28, "")).apply {
                    type = StringDecoder.decode(126, "")
                    launcher.launch(this)
                }
            }
            com.prinovo.app.motion.R.id.menu_photo_remove -> activity.handlePickedImage(null)
        }
    }
}
