/*
 * Supplies a ViewModel factory: it prefers the default factory of the lazily resolved store owner,
 * otherwise the fragment's own.
 */
package com.prinovo.app.motion.activities.main.maintabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class DefaultViewModelFactoryProvider2(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The Lazy resolves the owner on the first call only, and later calls reuse it.
        val storeOwner = owner.value
        val factoryOwner = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner
        } else {
            null
        }
        // An owner without a default factory gives null here, so the fragment's factory is used.
        return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
