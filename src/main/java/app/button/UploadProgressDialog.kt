/*
 * Shows a ProgressDialog with the given progress and modifier.
 */
package app.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.ProgressDialog
import com.prinovo.app.motion.R

@Composable
fun UploadProgressDialog(progress: Float, modifier: Modifier = Modifier) {
    // stringResource resolves the localized title, so this must run during composition.
    ProgressDialog(stringResource(R.string.uploading), progress, modifier)
}
