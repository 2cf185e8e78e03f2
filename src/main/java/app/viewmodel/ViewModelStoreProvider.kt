package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.ViewModelStoreOwner

public object ViewModelStoreProvider {
    private val localStoreOwner =
        compositionLocalOf<ViewModelStoreOwner?> { null }

    /**
     * The owner provided via [localStoreOwner]; if there is none, the one that [findViewTreeViewModelStoreOwner] finds
     * for the current value of the [LocalView] composition local, which may be null.
     */
    public val current: ViewModelStoreOwner?
        @Composable
        get() = localStoreOwner.current
            ?: LocalView.current.findViewTreeViewModelStoreOwner()
}
