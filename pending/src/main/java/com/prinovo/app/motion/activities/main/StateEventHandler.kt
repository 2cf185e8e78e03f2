package com.prinovo.app.motion.activities.main

import com.prinovo.app.motion.R

internal class StateEventHandler(private val activity: MainActivity) : (MainAction) -> Unit {
    override fun invoke(action: MainAction) {
                when (action) {
                    is MainAction.Undo -> MainActivityNavigator.showSetupScreen(activity)
                    MainAction.Rename -> activity.getOnboardingLauncher().launch()
                    MainAction.Redo -> {
                        activity.getBinding().frameFive.setBackgroundColor(activity.getColor(R.color.grey_color_image_video))
                        MainActivityNavigator.showNsScreen(activity)
                    }
                    MainAction.Share -> {
                        activity.getBinding().frameFive.setBackgroundColor(activity.getColor(R.color.ode_item))
                        MainActivityNavigator.showIntroFlow(activity, true)
                    }
                    MainAction.Delete -> {
                        activity.getBinding().frameFive.setBackgroundColor(activity.getColor(R.color.on_onboarding_item_selected))
                        MainActivityNavigator.showPritezaScreen(activity)
                    }
                    MainAction.Export -> activity.resumeSync()
                    MainAction.Import -> activity.ensureLoaded()
                }
            }

}
