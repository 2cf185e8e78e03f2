/*
 * Maps each MainAction to a MainActivity call. Three of the actions first set the frameFive
 * background to a colour resource and then show a screen, and the rest call a single activity
 * method.
 */
package com.prinovo.app.motion.activities.main

import com.prinovo.app.motion.R

internal class StateEventHandler(private val activity: MainActivity) : (MainAction) -> Unit {
    override fun invoke(action: MainAction) {
                // Undo is matched by type, so every instance of that subtype lands here; the other
                // branches compare by equality.
                when (action) {
                    is MainAction.Undo -> activity.showSetupScreen()
                    MainAction.Rename -> activity.getOnboardingLauncher().launch()
                    MainAction.Redo -> {
                        activity.binding.frameFive.setBackgroundColor(activity.getColor(R.color.grey_color_image_video))
                        activity.showPrivacyBannerScreen()
                    }
                    MainAction.Share -> {
                        activity.binding.frameFive.setBackgroundColor(activity.getColor(R.color.ode_item))
                        activity.showIntroFlow(true)
                    }
                    MainAction.Delete -> {
                        activity.binding.frameFive.setBackgroundColor(activity.getColor(R.color.on_onboarding_item_selected))
                        activity.showPritezaScreen()
                    }
                    // Export and Import only forward to the activity and leave the frameFive
                    // background unchanged.
                    MainAction.Export -> activity.resumeSync()
                    MainAction.Import -> activity.ensureLoaded()
                }
            }

}
