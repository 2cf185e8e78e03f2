package com.prinovo.app.motion.ranking.ui.editprofile

/** What the profile screen's view model asks its activity to do once. */
sealed class EditProfileAction {
    /** Leave the screen. */
    object Close : EditProfileAction()

    /** Leave the screen without saving. */
    object Discard : EditProfileAction()

    /** Sign out and leave the screen. */
    object SignOut : EditProfileAction()

    /** The accounts could not be saved: say so. */
    object ShowSaveError : EditProfileAction()
}
