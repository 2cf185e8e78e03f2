/*
 * Adapts an untyped provider. Each result is cast, so the provider must return a
 * ViewModelStoreOwner.
 */
package com.prinovo.app.motion.activities.main.maintabs

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class ViewModelStoreProvider(private val provider: Function0<*>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}
