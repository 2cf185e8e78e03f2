package layout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A full screen's padding: clear of the system bars, then a margin. */
fun Modifier.screenPadding(): Modifier = systemBarsPadding().padding(16.dp)
