package com.prinovo.app.motion.ranking.ui.editprofile

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.features.ResourceUriResolver
import com.google.firebase.auth.FirebaseAuth
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.AlertDialogBuilder
import viewmodel.observeActions

/**
 * The creator's ranking profile: the social accounts that the ranking shows. A creator who is not
 * in the ranking yet joins it by saving them. Its view model comes from Hilt's factory.
 */
class EditProfileActivity : EditProfileActivityBase() {

    /** Resolves the screen's images to URIs; set by the activity's injector. */
    lateinit var resourceUriResolver: ResourceUriResolver

    val viewModel: EditProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { EditProfileScreen(viewModel, resourceUriResolver::resourceUri) }
        viewModel.observeActions(this) { action ->
            when (action) {
                EditProfileAction.Close, EditProfileAction.Discard -> finish()
                EditProfileAction.SignOut -> {
                    FirebaseAuth.getInstance().signOut()
                    finish()
                }
                EditProfileAction.ShowSaveError -> AlertDialogBuilder(this)
                    .setTitle(R.string.error_title)
                    .setMessageRes(R.string.error_update_user)
                    .setPositiveButton(R.string.ok) { it.dismiss() }
                    .show()
            }
        }
    }
}
