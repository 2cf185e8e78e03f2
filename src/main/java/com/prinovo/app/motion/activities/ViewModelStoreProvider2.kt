/*
 * Returns the activity's ViewModelStore, reading it only when invoked rather than at construction.
 */
package com.prinovo.app.motion.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
