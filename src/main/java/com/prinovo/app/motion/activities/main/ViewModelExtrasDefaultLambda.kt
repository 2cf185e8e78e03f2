/*
 * Supplies CreationExtras for a view model: the function's result if the function exists and
 * returns non-null, else the activity's default extras.
 */
package com.prinovo.app.motion.activities.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasDefaultLambda(
    private val function: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return function?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
