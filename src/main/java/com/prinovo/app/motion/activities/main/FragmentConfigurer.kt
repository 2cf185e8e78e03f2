/*
 * Replaces the contents of both frames in one transaction on the back stack, putting a
 * CoverFragment in frameOne and a NewProjectFragment in frameTwo, so one back press reverses both.
 */
package com.prinovo.app.motion.activities.main

import androidx.activity.ComponentActivity

internal class FragmentConfigurer(private val activity: MainActivity) : (ComponentActivity) -> Unit? {
    /** Puts the fragments into both frames with custom animations, on the back stack. */
    override fun invoke(componentActivity: ComponentActivity): Unit? {
        try {
            // Each setCustomAnimations call applies only to the operations added after it, so the
            // two frames get different animation resources; null is returned only for
            // CreateProjectButtonTappedArrayOutOfBoundsException.
            activity.supportFragmentManager.beginTransaction()
                .addToBackStack(null)
                .setCustomAnimations(2130837507, 2130837506, 2130837507, 2130837506)
                .replace(activity.binding.frameOne.id, CoverFragment.newInstance(true))
                .setCustomAnimations(2130837509, 2130837508, 2130837509, 2130837508)
                .replace(activity.binding.frameTwo.id, NewProjectFragment())
                .commit()
            return Unit
        }
        catch (e: CreateProjectButtonTappedArrayOutOfBoundsException){
            return null
        }
    }
}
