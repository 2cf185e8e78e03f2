/*
 * Supplies small callbacks for sign-in screens built on PromptDialog. They include an error dialog
 * that can send the user back to sign-in, a prompt whose button sends an email verification,
 * dialog actions that only dismiss, a no-op, and a text description of a storage task.
 */
package app.signin

import android.app.Activity
import com.prinovo.widget.PromptDialog
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.storage.StorageReference
import text.StringTable
import util.StringDecoder

/**
 * Shows the localized message of [e] in a dialog.
 */
private fun showErrorDialog(activity: Activity, e: Exception) {
    buildErrorDialog(activity, e)
}

/**
 * The message is the exception's localizedMessage. Pressing the negative button calls startSignIn
 * only when the error is a FirebaseAuthInvalidUserException, and it dismisses the dialog in every
 * case.
 */
private fun buildErrorDialog(activity: Activity, e: Exception) {
    PromptDialog.Builder(activity).setMessage(e.localizedMessage).setNegativeButton(2132017417) { dialog ->
        if (e is FirebaseAuthInvalidUserException) {
            activity.startSignIn()
        }
        dialog.dismiss()
    }.create().show()
}

/**
 * Usable as a (Void?) -> Unit; the argument is handed to apply and otherwise ignored.
 */
internal class ResetPasswordAction(
    private val activity: Activity,
    private val auth: FirebaseAuth
) : (Void?) -> Unit {
    override fun invoke(x: Void?) {
        apply(x)
    }

    fun apply(x: Void?) {
        // The button starts sendEmailVerification for the current user and closes the dialog at
        // once, without waiting for the result. If no user is signed in, nothing is sent; if
        // sending fails later, the error dialog opens.
        PromptDialog.Builder(activity).setMessageRes(2132017457).setNegativeButton(2132017417) { dialog ->
            auth.currentUser?.sendEmailVerification()?.addOnFailureListener { error ->
                showErrorDialog(activity, error)
            }
            dialog.dismiss()
        }.create().show()
    }
}

/**
 * Only dismisses the dialog it receives; the six objects below do the same.
 */
internal object DismissDialogAction : (PromptDialog) -> Unit {
    override fun invoke(dialog: PromptDialog) {
        dialog.dismiss()
    }
}

internal object EmailLinkDismissAction : (PromptDialog) -> Unit {
    override fun invoke(dialog: PromptDialog) {
        dialog.dismiss()
    }
}

internal object ChangeEmailDismissAction : (PromptDialog) -> Unit {
    override fun invoke(dialog: PromptDialog) {
        dialog.dismiss()
    }
}

internal object ChangeEmailCloseAction : (PromptDialog) -> Unit {
    override fun invoke(dialog: PromptDialog) {
        dialog.dismiss()
    }
}

internal object ReauthenticateDismissAction : (PromptDialog) -> Unit {
    override fun invoke(dialog: PromptDialog) {
        dialog.dismiss()
    }
}

internal object VerifyEmailDismissAction : (PromptDialog) -> Unit {
    override fun invoke(dialog: PromptDialog) {
        dialog.dismiss()
    }
}

internal object UpdateEmailDismissAction : (PromptDialog) -> Unit {
    override fun invoke(dialog: PromptDialog) {
        dialog.dismiss()
    }
}

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}

internal class StorageTaskDescription(
    private val file: StorageReference,
    private val task: Task<Void>
) : () -> String {
    /**
     * Joins a StringDecoder result, the file name, a second StringDecoder result and whether the
     * task succeeded, in that order.
     */
    override fun invoke(): String {
        val builder = StringBuilder()
        val seed = StringDecoder.seed()
        builder.append(StringDecoder.decode(999, if (seed * 4 % seed != 0) StringTable.decode("", 66) else ""))
        builder.append(file.name)
        val nextSeed = StringDecoder.seed()
        builder.append(StringDecoder.decode(315, if (nextSeed * 4 % nextSeed == 0) "" else StringDecoder.decode(45, "")))
        return builder.append(task.isSuccessful).toString()
    }
}
