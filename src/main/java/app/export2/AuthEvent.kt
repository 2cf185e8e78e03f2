package app.export2

import com.firebase.ui.auth.FirebaseUiException

/** Sign-in and sign-out outcomes of the app's own sign-in flow, reported through [EventListener]. */
sealed class AuthEvent : AdEvent() {
    object SignInSuccess : AuthEvent()
    data class SignInFailure(val error: FirebaseUiException?) : AuthEvent()
    object SignOutSuccess : AuthEvent()
    data class SignOutError(val exception: Exception) : AuthEvent()
}
