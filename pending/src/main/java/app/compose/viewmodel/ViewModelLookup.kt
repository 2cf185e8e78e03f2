/*
 * Looks up a view model only when the owner is a BaseActivity2, creating it through
 * ViewModelFactories with the current context; any other owner gives null.
 */
@file:JvmName("ViewModelLookup")

package app.compose.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Nq
import androidx.lifecycle.ViewModelStoreOwner
import navigation.BaseActivity2
import viewmodels.ViewModelFactories

@Composable
@PublishedApi
internal fun viewModelOrNull(viewModelStoreOwner: ViewModelStoreOwner): Nq.lf? {
    if (viewModelStoreOwner is BaseActivity2) {
        // LocalContext.current can only be read during composition, which is why the function is
        // @Composable.
        val factory = LocalContext.current
        return ViewModelFactories.create(factory, viewModelStoreOwner)
    }
    return null
}
