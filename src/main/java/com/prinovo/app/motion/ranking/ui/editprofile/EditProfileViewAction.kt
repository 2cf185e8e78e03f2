/*
 * A closed set of four user actions on the edit-profile screen; each one is a singleton object
 * that carries no data.
 */
package com.prinovo.app.motion.ranking.ui.editprofile

sealed interface EditProfileViewAction {
    object Save : EditProfileViewAction
    object GoBack : EditProfileViewAction
    object ChangeAvatar : EditProfileViewAction
    object SignOut : EditProfileViewAction
}
