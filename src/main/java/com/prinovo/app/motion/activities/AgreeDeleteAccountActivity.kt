/*
 * Hosts the account-deletion screen: the user ticks an agreement row, which enables the delete
 * button, and the button starts the deletion task from DeleteAccountViewModel. Two flags carry the
 * state between clicks: agreed mirrors the row, and confirmed marks a running or finished
 * deletion. While confirmed is set, the row, the delete button and back navigation are all
 * ignored. Task outcomes go to companion methods: success signs out and shows a dialog that
 * finishes with RESULT_OK, and failure shows the error and finishes with RESULT_CANCELED.
 */
package com.prinovo.app.motion.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.widget.PromptDialog
import androidx.lifecycle.ViewModelProvider
import app.export2.EventListener
import app.ui.binding.DeleteAccountBinding as ActivityAgreeDeleteAccountBinding
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import util.StringDecoder
import viewmodel.DeleteAccountViewModel

// The delete-account screen: the user ticks the agreement row, then the delete button deletes the
// account; the result is RESULT_OK once the account is gone, RESULT_CANCELED otherwise.
class AgreeDeleteAccountActivity : AgreeDeleteAccountHiltBase() {
    lateinit var account: LicenseManager

    lateinit var injectedService: EventListener

    lateinit var viewModel: DeleteAccountViewModel

    private lateinit var binding: ActivityAgreeDeleteAccountBinding

    /**
     * Toggled only by onAgreeClick; the delete button is enabled only while this is true.
     */
    private var agreed: Boolean = false
    /**
     * Set and cleared only through showDeleting. It stays true after a successful delete, so the
     * screen cannot be left until the dialog's OK.
     */
    private var confirmed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgreeDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[DeleteAccountViewModel::class.java]
        // The button starts disabled so nothing can be deleted before the row has been ticked.
        binding.deleteAccount.isEnabled = false
        binding.optionDeleteLoading.hide()
        binding.optionDeleteRow.setOnClickListener(AgreeDeleteClickListener2(this))
        binding.deleteAccount.setOnClickListener(AgreeDeleteAccountClickListener(this))
        binding.closeButton.setOnClickListener(AgreeDeleteClickListener(this))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back is swallowed while a deletion is running, so the result code cannot be set before
        // the task reports.
        if (confirmed) return
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    private fun showDeleting(deleting: Boolean) {
        confirmed = deleting
        if (deleting) binding.optionDeleteLoading.show() else binding.optionDeleteLoading.hide()
        // Keeps the button state tied to the agreement: when deleting ends with agreed true, the
        // button comes back on for another try.
        binding.deleteAccount.isEnabled = agreed && !deleting
        binding.closeButton.isEnabled = !deleting
    }

    private class CancelResultAction(
            private val activity: AgreeDeleteAccountActivity
    ) : (PromptDialog) -> Unit {
        override fun invoke(dialog: PromptDialog) {
            dialog.dismiss()
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }

    private class OkResultAction(
            private val activity: AgreeDeleteAccountActivity
    ) : (PromptDialog) -> Unit {
        override fun invoke(dialog: PromptDialog) {
            dialog.dismiss()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    private class OpenLinkAction(
            private val activity: AgreeDeleteAccountActivity
    ) : (PromptDialog) -> Unit {
        override fun invoke(dialog: PromptDialog) {
            // Starts an activity from an intent whose action and URI both come from StringDecoder;
            // the dialog is not dismissed here.
            activity.startActivity(Intent(
                    StringDecoder.decode("", -8),
                    Uri.parse(StringDecoder.decode("", 3))
            ))
        }
    }

    companion object {
        /** The agreement row toggles whether the delete button is enabled. */
        @JvmStatic
        fun onAgreeClick(activity: AgreeDeleteAccountActivity, view: View) {
            // A running or finished deletion freezes the agreement so it cannot be unticked
            // mid-request.
            if (activity.confirmed) return
            activity.agreed = !activity.agreed
            activity.binding.optionTrailingIcon.isSelected = activity.agreed
            activity.binding.deleteAccount.isEnabled = activity.agreed
        }

        /** The delete button deletes the account once the user has agreed. */
        @JvmStatic
        fun handleClick(activity: AgreeDeleteAccountActivity, view: View) {
            // Repeated taps do nothing once a request is in flight, because showDeleting sets
            // confirmed before the task is created.
            if (!activity.agreed || activity.confirmed) return
            activity.showDeleting(true)
            @Suppress("UNCHECKED_CAST")
            val onComplete = AgreeDeleteCompleteListener(activity) as OnCompleteListener<Void>
            // Each listener is scoped to the activity, so the Tasks API drops them when the
            // activity stops.
            activity.viewModel.deleteAccount()
                .addOnCompleteListener(activity, onComplete)
                .addOnFailureListener(activity, C_2(activity))
                .addOnCanceledListener(activity, AgreeDeleteCanceledListener(activity))
        }

        /** The close button leaves the screen without deleting. */
        @JvmStatic
        @JvmName("onCreate\$lambda\$1")
        fun onCloseClick(activity: AgreeDeleteAccountActivity, view: View) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }

        @JvmStatic
        fun onDeleteComplete(activity: AgreeDeleteAccountActivity, task: Task<*>) {
            // The complete listener also runs on failure and cancellation; those cases are left to
            // reportFailure and onDeleteCanceled.
            if (!task.isSuccessful) return
            // Signs out locally before the dialog is shown. The OK button then finishes with
            // RESULT_OK.
            activity.account.signOut()
            PromptDialog.Builder(activity)
                .setMessageRes(R.string.account_deleted)
                .setPositiveButton(2132017417, OkResultAction(activity))
                .create()
                .show()
        }

        @JvmStatic
        fun reportFailure(activity: AgreeDeleteAccountActivity, exception: Exception) {
            // The spinner is cleared first. Dismissing the error dialog closes the screen with
            // RESULT_CANCELED instead of allowing a retry.
            activity.showDeleting(false)
            PromptDialog.Builder(activity)
                .setMessage(exception.localizedMessage ?: exception.toString())
                .setPositiveButton(2132017417, CancelResultAction(activity))
                .create()
                .show()
        }

        @JvmStatic
        fun onDeleteCanceled(activity: AgreeDeleteAccountActivity) {
            // Only the UI is restored here; the screen stays open and the result is not changed.
            activity.showDeleting(false)
        }
    }

}
