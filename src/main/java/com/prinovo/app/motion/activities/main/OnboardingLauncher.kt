/*
 * Wraps an OnboardingContract launch in a lifecycle observer. onCreate registers the launcher with
 * the registry, launch starts it, and each result is pushed into LiveData for observeResult
 * subscribers.
 */
package com.prinovo.app.motion.activities.main

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import text.StringTable
class OnboardingLauncher(private val registry: ActivityResultRegistry) :
    DefaultLifecycleObserver {
    private val result : MutableLiveData<Boolean> = MutableLiveData()
    /**
     * This is set only in onCreate, so launch must not be called before the owner's onCreate has
     * run.
     */
    private lateinit var resultLauncher : ActivityResultLauncher<Unit>

    override fun onCreate(owner: LifecycleOwner) {
        resultLauncher = registry.register(
            StringTable.Decoder.decode(6, ""),
            owner,
            OnboardingContract()
        ) {
            // Forward the onboarding result to observers
            result.value = it
        }
    }

    fun launch() {
        resultLauncher.launch(Unit)
    }

    fun observeResult(owner: LifecycleOwner, onResult: (Boolean) -> Unit) = result.observe(owner, onResult)
}
