package com.prinovo.app.motion.activities.main

import androidx.activity.ComponentActivity

internal class FragmentConfigurer(private val activity: MainActivity) : (ComponentActivity) -> Unit? {
    /** Puts the fragments into both frames with custom animations, on the back stack. */
    override fun invoke(componentActivity: ComponentActivity): Unit? {
        try {
            activity.supportFragmentManager.Dmx()
                .BW(null)
                .setCustomAnimations(2130837507, 2130837506, 2130837507, 2130837506)
                .h(activity.binding.frameOne.id, FrameOneFragment.newInstance(true))
                .setCustomAnimations(2130837509, 2130837508, 2130837509, 2130837508)
                .h(activity.binding.frameTwo.id, FrameTwoFragment())
                .J()
            return Unit
        }
        catch (e: CreateProjectButtonTappedArrayOutOfBoundsException){
            return null
        }
    }
}
