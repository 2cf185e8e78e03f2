/*
 * Supplies view-model creation extras: the wrapped function's result when the function exists and
 * returns non-null, otherwise the activity's defaultViewModelCreationExtras.
 */
package com.prinovo.app.motion.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultExtrasProvider(private val function: Function0<CreationExtras?>?, private val activity: ComponentActivity) : Function0<CreationExtras>{
    override fun invoke(): CreationExtras {
        function?.invoke()?.let { return it };
        return activity.defaultViewModelCreationExtras;
    }
}
