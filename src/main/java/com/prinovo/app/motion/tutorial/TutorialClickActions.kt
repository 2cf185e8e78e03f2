package com.prinovo.app.motion.tutorial

import android.view.View
import app.json.ProfileResponse

/** The click of a tip's row: hands the row's tip to the row's action. */
object TutorialClickActions {
    @JvmStatic
    fun onClick(action: (ProfileResponse) -> Unit, data: ProfileResponse, view: View) {
        action(data)
    }
}
