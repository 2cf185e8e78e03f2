package backpress

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** Hands the back press to [onBack] while the preview is shown. */
@Composable
fun PreviewBackHandler(onBack: () -> Unit) = BackHandler(onBack = onBack)
