/*
 * Builds the composable content for the activity. It obtains the view model from the current store
 * owner, binds it to the lifecycle, and stores it on the activity. It then applies system bar
 * styling and draws the screen, which reads the stored view model.
 */
package com.prinovo.maineditor.pririno.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import richtext.StyledText
import richtext.StyledTextToggle
import util.StringDecoder
import systembars.rememberSystemBarsStyler

internal class PririNoContent(private val activity: PririNoActivity,  private val presetNames: List<String>, private val sceneId: String, private val nestedSceneIds: List<Long>, private val elementId: Long, private val appliesFirstPreset: Boolean) {
    @Composable
    fun Content() {
        // Passes every constructor argument to the factory.
        val factory = PririNoViewModel.provideFactory(
            activity.viewModelAssistedFactory,
            presetNames,
            sceneId,
            nestedSceneIds,
            elementId,
            appliesFirstPreset
        )
        // Fails with a decoded message when no store owner is present.
        val owner = LocalViewModelStoreOwner.current ?: error(StringDecoder.decode("", 1081))
        // If the store already holds a view model of this class, that instance is returned and the
        // factory is not used.
        val vm: PririNoViewModel = ViewModelProvider(owner, factory).get(PririNoViewModel::class.java)
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Runs again only when vm or lifecycle changes.
        LaunchedEffect(vm, lifecycle) {
            vm.bindLifecycle(lifecycle)
        }
        // Must be set before PririNoScreen below reads activity.viewModel.
        activity.viewModel = vm

        val styler = rememberSystemBarsStyler()

        styler.StyledTextToggle()

        StyledText(styler)

        activity.PririNoScreen(activity.viewModel)
    }
}
