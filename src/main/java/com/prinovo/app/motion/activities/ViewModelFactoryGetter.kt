/*
 * Lets the activity's default factory be passed where a no-argument function is expected. Each
 * call reads the property again.
 */
package com.prinovo.app.motion.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Supplies the activity's default ViewModelProvider.Factory. */
class ViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
