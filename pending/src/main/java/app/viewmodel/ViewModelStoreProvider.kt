package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.K_2
import androidx.lifecycle.GMo
import androidx.lifecycle.ViewModelStoreOwner

public object ViewModelStoreProvider {
    private val localStoreOwner =
        compositionLocalOf<ViewModelStoreOwner?> { null }

    /**
     * The owner provided via [localStoreOwner]; if there is none, the one that [GMo.XF] finds
     * for the current value of the [K_2.f] composition local, which may be null.
     */
    public val current: ViewModelStoreOwner?
        @Composable
        get() = localStoreOwner.current
            ?: GMo.XF(K_2.f().current)
}
