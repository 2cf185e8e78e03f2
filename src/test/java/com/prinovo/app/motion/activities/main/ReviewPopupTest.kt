package com.prinovo.app.motion.activities.main

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.prinovo.app.motion.AppComponents
import com.prinovo.app.motion.MotionApplication
import com.prinovo.app.motion.persist.PersistSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The review prompt on the home screen (nothing in the sources opens it) and its feedback path, offline. */
@RunWith(RobolectricTestRunner::class)
class ReviewPopupTest {

    @Test
    fun theReviewPromptAsksAfterFiveSharesAndNotYetSendsFeedbackToSupport() {
        val app = RuntimeEnvironment.getApplication() as MotionApplication
        PersistSettings.agreedPrivacy = true
        PersistSettings.agreedPrivacyPolicyVersion = 4
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Customer support is handed out once the backend's settings are read: offline there is none.
        val support = (app.generatedComponent() as AppComponents.SingletonC).supportLegal()
        assertNull(support.getCustomerSupport())
        val before = ShadowDialog.getLatestDialog()

        PersistSettings.projectsShared = 4
        activity.showRateDialog(support.getCustomerSupport())
        assertSame(before, ShadowDialog.getLatestDialog())

        PersistSettings.projectsShared = 5
        activity.showRateDialog(support.getCustomerSupport())
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotSame(before, ask)
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PersistSettings.ReviewResponse.LATER, PersistSettings.reviewPopupResponse)

        val feedback = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotSame(ask, feedback)
        feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PersistSettings.ReviewResponse.SENT_FEEDBACK, PersistSettings.reviewPopupResponse)
        // With no support sender nothing opens.
        assertNull(shadowOf(app).nextStartedActivity)

        // Answered once: the prompt doesn't ask again.
        activity.showRateDialog(support.getCustomerSupport())
        assertSame(feedback, ShadowDialog.getLatestDialog())
    }
}
