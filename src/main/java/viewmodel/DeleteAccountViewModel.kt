/*
 * Starts deletion of the signed-in Firebase user's account and returns the task, so the screen
 * watches for success or failure itself.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

/** Deletes the signed-in user's account for the delete-account screen. */
class DeleteAccountViewModel : ViewModel() {

    fun deleteAccount(): Task<Void> {
        // With no signed-in user, an already failed task is returned, so callers handle one result
        // type.
        val user = FirebaseAuth.getInstance().currentUser
            ?: return Tasks.forException(IllegalStateException("Not signed in"))
        return user.delete()
    }
}
