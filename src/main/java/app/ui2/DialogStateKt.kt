/*
 * Creates a DialogState once per composition; isVisible only matters the first time.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberDialogState(isVisible: Boolean = false) = remember { DialogState(isVisible) }
