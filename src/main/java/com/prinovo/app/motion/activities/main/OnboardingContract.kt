/*
 * Launches the onboarding activity through the activity-result API and reports whether it
 * succeeded.
 */
package com.prinovo.app.motion.activities.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.prinovo.onboarding.ui.OnboardingActivity

class OnboardingContract : ActivityResultContract<Unit, Boolean>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, OnboardingActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Any other code, such as RESULT_CANCELED, yields false, and the returned intent is never
        // read.
        return resultCode == Activity.RESULT_OK
    }
}
