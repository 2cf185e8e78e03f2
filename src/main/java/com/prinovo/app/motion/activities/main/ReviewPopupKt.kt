/*
 * Drives an in-app review prompt. showRateDialog shows a first dialog only while no answer is
 * stored and enough projects have been shared, and wires its buttons and cancel to listener
 * objects. The handler functions at the end lead to a rating dialog, a feedback dialog, the store
 * page or an emailed report. Each step logs an analytics event. Every step except the dismissal
 * also writes PersistSettings.reviewPopupResponse, the shared state that stops the first dialog
 * from reappearing once it is set.
 */
@file:JvmName("ReviewPopupKt")

package com.prinovo.app.motion.activities.main

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.prinovo.app.motion.R
import com.prinovo.app.motion.persist.PersistSettings
import com.google.firebase.analytics.FirebaseAnalytics
import app.device.DeviceCaps
import kotlinx.coroutines.runBlocking
import app.support.FeedbackSender
import text.StringTable
import util.StringDecoder

/**
 * Stores NOT_NOW, a value other than NOT_ASKED, so showRateDialog's first check fails from then
 * on.
 */
private fun logRateNotNow(activity: Activity) {
    FirebaseAnalytics.getInstance(activity).logEvent(StringDecoder.decode(33, ""), null)
    PersistSettings.reviewPopupResponse = PersistSettings.ReviewResponse.NOT_NOW
}

private fun logRateLater(activity: Activity) {
    FirebaseAnalytics.getInstance(activity).logEvent(StringDecoder.decode(5, ""), null)
    PersistSettings.reviewPopupResponse = PersistSettings.ReviewResponse.LATER
}

private fun logRateNever(activity: Activity) {
    FirebaseAnalytics.getInstance(activity).logEvent(StringTable.decode("", 56), null)
    PersistSettings.reviewPopupResponse = PersistSettings.ReviewResponse.NEVER
}

/**
 * Because the response stays at NOT_ASKED, the next showRateDialog call that meets the share count
 * shows the prompt again.
 */
private fun logRateDismissed(activity: Activity) {
    FirebaseAnalytics.getInstance(activity).logEvent(StringTable.decode("", 94), null)
    //Do not set a response to this click
}

/**
 * Extension on Activity, so the dialog uses this activity as its context; ramenSupport is passed
 * on only to the negative button's listener, the path that can end in a feedback email.
 */
fun Activity.showRateDialog(ramenSupport: FeedbackSender?) {
    // Both conditions must hold. With projectsShared at 4 nothing happens; at 5 or more with no
    // stored answer, the event is logged and the prompt shown.
    if (PersistSettings.reviewPopupResponse == PersistSettings.ReviewResponse.NOT_ASKED && PersistSettings.projectsShared >= 5) {
        // The event carries the exported, shared and created project counters as they stand at
        // this moment.
        FirebaseAnalytics.getInstance(this).logEvent(StringDecoder.decode(-9, ""),
            Bundle().apply {
                putInt(StringDecoder.decode(1025, ""), PersistSettings.projectsExported)
                putInt(StringDecoder.decode(119, ""), PersistSettings.projectsShared)
                putInt(StringDecoder.decode(5, ""), PersistSettings.projectsCreated)
            })
        // Back or a touch outside goes to the cancel listener, not to either button; the dialog is
        // built and shown at once and not kept.
        AlertDialog.Builder(this)
            .setTitle(R.string.your_shoutout_to_ghosts_would_mean_everything)
            .setPositiveButton(R.string.lets_do_it, DialogActivityCancelListener(this))
            .setNegativeButton(R.string.not_yet, DialogPermissionClickListener(this, ramenSupport))
            .setOnCancelListener(ActivityCancelListener(this))
            .create()
            .show()
    }
}

private fun showPermissionDialog(activity: Activity) {
    FirebaseAnalytics.getInstance(activity).logEvent(StringTable.decode("", 1749), null)
    // NOT_NOW is stored before this dialog appears, so a later answer here overwrites it, while
    // leaving the app at this point keeps NOT_NOW.
    PersistSettings.reviewPopupResponse = PersistSettings.ReviewResponse.NOT_NOW
    FirebaseAnalytics.getInstance(activity).logEvent(StringTable.decode("", 3), null)
    val dialog = AlertDialog.Builder(activity)
        .setTitle(R.string.review_permission_prompt)
        .setMessage(2132019991)
        .setPositiveButton(R.string.choose_app, ReviewPositiveListener(activity))
        .setNegativeButton(R.string.cancel, ReviewNegativeListener(activity))
        .setOnCancelListener(DialogActivityDismissListener(activity))
        .create()
    // The message view exists only once the dialog has been shown, so the lookup must come after
    // show(); the !! throws if the layout has no android.R.id.message.
    dialog.show()
    (dialog.findViewById<View>(android.R.id.message)!! as TextView).apply {
        // Turns email addresses in the message into tappable links, tinted with colorVideo.
        Linkify.addLinks(this, Linkify.EMAIL_ADDRESSES)
        setLinkTextColor(activity.getColor(R.color.colorVideo))
    }
}

private fun showFeedbackDialog(activity: Activity, ramenSupport: FeedbackSender?) {
    FirebaseAnalytics.getInstance(activity).logEvent(StringDecoder.decode(145, ""), null)
    // LATER is stored on entry; sending or cancelling in this dialog then replaces it with
    // SENT_FEEDBACK or DECLINED_FEEDBACK.
    PersistSettings.reviewPopupResponse = PersistSettings.ReviewResponse.LATER
    val dialog = AlertDialog.Builder(activity).apply {
        setTitle(2132019990)
        setMessage(R.string.review_feedback_prompt)
        setPositiveButton(R.string.send, DialogListenerClickListener(activity, ramenSupport))
        setNegativeButton(R.string.cancel, FeedbackNegativeListener(activity))
        setOnCancelListener(DialogOwnerCancelListener(activity))
    }.create()
    dialog.show()
}

private fun sendFeedbackReport(
    activity: Activity,
    ramenSupport: FeedbackSender?
) {
    FirebaseAnalytics.getInstance(activity).logEvent(StringTable.decode("", 16), null)
    // SENT_FEEDBACK is stored even when ramenSupport is null and no mail is sent.
    PersistSettings.reviewPopupResponse = PersistSettings.ReviewResponse.SENT_FEEDBACK
    val manager = activity.packageManager
    val packageName = activity.packageName
    // Reads the app's own package info with no flags, for the version name and code in the
    // message.
    val info = manager.getPackageInfo(packageName, 0)
    val versionName = info.versionName
    val versionCode = info.versionCode
    // runBlocking blocks the calling thread until sendEmail returns, so the click handler finishes
    // only after the send call does.
    runBlocking {
        if (ramenSupport != null) {
            ramenSupport.sendEmail(
                context = activity.applicationContext,
                emails = listOf(StringDecoder.decode(3, "")),
                subject = StringDecoder.decode(3, "") + activity.getString(R.string.bug_report_path),
                message = buildString {
                    // Builds one line of version and device data. For versionName 2.1, versionCode
                    // 40 and SDK 33 it reads: first piece, 2.1, second piece, then
                    // 40/product/device summary/33).
                    append(StringDecoder.decode(83, ""))
                    append(versionName)
                    append(StringDecoder.decode(231, ""))
                    append(versionCode)
                    append('/')
                    append(Build.PRODUCT)
                    append('/')
                    append(DeviceCaps.getDeviceInfo().summary())
                    append('/')
                    append(Build.VERSION.SDK_INT)
                    append(')')
                })
        }
    }
}

private fun logFeedbackCancel(activity: Activity) {
    FirebaseAnalytics.getInstance(activity).logEvent(StringDecoder.decode(-4, ""), null)
    // Overwrites the LATER stored when the feedback dialog opened.
    PersistSettings.reviewPopupResponse = PersistSettings.ReviewResponse.DECLINED_FEEDBACK
}

private fun openPlayStore(activity: Activity) {
    FirebaseAnalytics.getInstance(activity).logEvent(StringDecoder.decode(5, ""), null)
    // RATED is stored before any intent starts, so it remains even if neither launch succeeds.
    PersistSettings.reviewPopupResponse = PersistSettings.ReviewResponse.RATED
    try {
        val intent = Intent(StringDecoder.decode(29, ""), Uri.parse(StringDecoder.decode(96, "") + activity.packageName)).apply {
            // NO_HISTORY keeps the opened screen out of the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it in a task of its own.
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
        // If no app handles this intent, the catch launches a second one; an
        // ActivityNotFoundException from that launch is not caught and reaches the caller.
        activity.startActivity(intent)
    }
    catch (ex: ActivityNotFoundException) {
        // Fall back to a second target when nothing handles the first intent
        activity.startActivity(Intent(StringDecoder.decode(897, ""), Uri.parse(StringDecoder.decode(3, "") + activity.packageName)))
    }
}

// The prompts' buttons and cancels: each of the first commit's listeners of the three dialogs calls its handler here.

/** The prompt's positive button asks the user to rate the app in the store. */
fun onRatePositiveClick(activity: Activity, dialog: DialogInterface, which: Int) = showPermissionDialog(activity)

/** The prompt's negative button ("not yet") asks for feedback instead, sent to [ramenSupport]. */
fun onFeedbackSubmitClick(activity: Activity, ramenSupport: FeedbackSender?, dialog: DialogInterface, which: Int) = showFeedbackDialog(activity, ramenSupport)

/** The rating dialog's positive button opens the store page. */
fun onRateNegativeClick(activity: Activity, dialog: DialogInterface, which: Int) = openPlayStore(activity)

/** The rating dialog's negative button: never rate. */
fun onRateNeverClick(activity: Activity, dialog: DialogInterface, which: Int) = logRateNever(activity)

/** The rating dialog cancelled: not now. */
fun onRateNotNowClick(activity: Activity, dialog: DialogInterface) = logRateNotNow(activity)

/** The feedback dialog's send button sends the report to customer support. */
fun onFeedbackSendClick(activity: Activity, ramenSupport: FeedbackSender?, dialog: DialogInterface, which: Int) = sendFeedbackReport(activity, ramenSupport)

/** The feedback dialog's cancel button: feedback declined. */
fun onFeedbackCancelClick(activity: Activity, dialog: DialogInterface, which: Int) = logFeedbackCancel(activity)

/** The feedback dialog cancelled: later. */
fun onRateLaterClick(activity: Activity, dialog: DialogInterface) = logRateLater(activity)

object ReviewPopupDialogs {
    /** The prompt cancelled (back or a touch outside): logged, no answer kept. */
    @JvmStatic
    fun onRateDismissClick(activity: Activity, dialog: DialogInterface) = logRateDismissed(activity)
}
