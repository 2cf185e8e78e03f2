/*
 * Composable helpers that keep a single AudioNodeBase or InstallConfig instance across
 * recompositions.
 */
package app.thumbnails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import model.AudioNodeBase
import model.InstallConfig

@Composable
fun rememberAudioNodeBase() =
    remember { AudioNodeBase() }

@Composable
fun rememberInstallConfig() =
    remember { InstallConfig() }
