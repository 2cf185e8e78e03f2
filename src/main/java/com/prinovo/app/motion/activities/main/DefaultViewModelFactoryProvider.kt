package com.prinovo.app.motion.activities.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** () -> Factory — returns the default ViewModelProvider factory for this activity */
class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
