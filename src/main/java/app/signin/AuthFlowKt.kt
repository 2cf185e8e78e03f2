/*
 * Wraps Firebase Auth, FirebaseUI and Firebase Storage for sign-in, sign-out, e-mail-link
 * handling, re-authentication, e-mail change and deletion of a user's stored photos. startSignIn
 * and requireSignIn build a FirebaseUI sign-in intent and either give it to a LauncherHolder's
 * launcher or start it for result with code 12001. handleSignInActivityResult or handleAuthResult
 * then take the result, and both pass it to handleSignInResult, which emits the event. The
 * file-level flag hasSignedOut is shared state: signOut sets it, a RESULT_OK sign-in clears it,
 * and each sign-in intent built here turns Smart Lock off while it is set.
 * handleEmailLinkCallback, reauthenticateWithEmailLink and handleEmailLinkSignIn each return true
 * when they have taken the incoming intent.
 */
package app.signin

import resources.strings.EncodedStrings
import app.export2.EventListener
import app.export2.AuthEvent

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import cipher.StringCipher
import com.prinovo.app.motion.activities.AgreeDeleteAccountActivity
import com.prinovo.app.motion.activities.SlotHost
import com.prinovo.app.motion.signin.SignInFailException
import com.prinovo.widget.PromptDialog
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.firebase.ui.auth.IdpResponse
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserInfo
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.ListResult
import com.google.firebase.storage.StorageReference
import app.di.AppHolder
import app.logging2.TaggedLog
import util.StringDecoder

// Set by signOut(); keeps Smart Lock off until the next successful sign-in.
private var hasSignedOut = false

private val linkParamName: String = StringCipher.decode(5, "")

/**
 * Base of the continue URL in buildActionCodeSettings; any urlAction is appended directly after it
 * with no separator added.
 */
private val actionUrlPrefix: String = StringCipher.decode(-13, "")

private val emailParamName: String = StringCipher.decode(75, "")

/**
 * Passed to setIOSBundleId in buildActionCodeSettings.
 */
private val androidPackageName: String = StringCipher.decode(-29, "")

/**
 * Reads the providers before auth.signOut(), because signing out clears currentUser and the
 * provider list would be lost. The Google client is signed out only when that provider was linked.
 * A thrown exception is reported as SignOutError instead of propagating, and hasSignedOut is set
 * on both paths.
 */
fun signOut(eventLogger: EventListener) {
  val auth = FirebaseAuth.getInstance()
  // A null user or null providerData gives false, so only the Firebase sign-out runs.
  val hasGoogleProvider = auth.currentUser?.providerData?.let { providers ->
    providers.any { it.providerId == StringCipher.decode(2565, "") }
  } ?: false
  try {
    auth.signOut()
    if (hasGoogleProvider) {
      val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .build()
      GoogleSignIn.getClient(AppHolder.application.applicationContext, gso).signOut()
    }
    eventLogger.onEvent(AuthEvent.SignOutSuccess)
  } catch (e: Exception) {
    eventLogger.onEvent(AuthEvent.SignOutError(e))
  }
  hasSignedOut = true
}

/**
 * With urlAction "x" the URL is actionUrlPrefix followed by "x"; with null it is the prefix alone.
 * The app's own packageName is passed with installIfNotAvailable set to true.
 */
fun Activity.buildActionCodeSettings(urlAction: String? = null): ActionCodeSettings {
  val urlBuilder = StringBuilder()
  urlBuilder.append(actionUrlPrefix)
  urlBuilder.append(if (urlAction != null) "" + urlAction else "")
  return ActionCodeSettings.newBuilder()
    .setUrl(urlBuilder.toString())
    .setHandleCodeInApp(true)
    .setIOSBundleId(androidPackageName)
    .setDynamicLinkDomain(StringDecoder.decode("", 21))
    .setAndroidPackageName(packageName, true, StringDecoder.decode("", 11))
    .build()
}

/**
 * Returns without doing anything when no user is signed in. The folder path contains the user's
 * uid, and the listing runs asynchronously; DeleteFilesListener carries removeAll, newPhotoName
 * and this activity to deleteStorageFiles.
 */
fun Activity.deleteUserPhotos(newPhotoName: String?, removeAll: Boolean) {
  val currentUser = FirebaseAuth.getInstance().currentUser ?: return
  val storageReference = FirebaseStorage.getInstance().reference
  val root = storageReference.child(StringCipher.decode(95, ""))
      .child("").child(currentUser.uid).child(StringCipher.decode(1037, ""))

  root.listAll()
    .addOnCompleteListener(DeleteFilesListener(removeAll, newPhotoName, this))
}

/**
 * Result is the decoded prefix plus the first seven characters of the uid. For uid "abcdefghij"
 * that gives prefix + "abcdefg". subSequence throws if uid is shorter than seven characters.
 */
fun FirebaseUser.buildUserTag(): String {
  return StringBuilder()
    .append(StringDecoder.decode("", 3))
    .append(uid.subSequence(0, 7))
    .toString()
}

// Deletes every listed file, or all but the one named newPhotoName.
private fun deleteStorageFiles(
  removeAll: Boolean, newPhotoName: String?, activity: Activity, task: Task<*>) = when {
  // A failed listing deletes nothing and logs nothing.
  !task.isSuccessful -> Unit
  // Each delete runs on its own, and its outcome is only logged. In the else branch a null
  // newPhotoName matches no file name, so every file is deleted there too.
  removeAll -> (task.result as ListResult).items.forEach { file ->
    file.delete().addOnCompleteListener {
      showPhotoResult(activity, file, it) }
  }
  else -> (task.result as ListResult).items
      .filter { it.name != newPhotoName }
      .forEach { file -> file.delete().addOnCompleteListener {
        showPhotoResult(activity, file, it) } }
}

/**
 * The button index is ignored; the dialog is just dismissed.
 */
private fun dismissSafely(di: DialogInterface, i: Int) {
  di.dismiss()
}

/**
 * A null result returns false without emitting any event.
 */
fun handleAuthResult(result: FirebaseAuthUIAuthenticationResult?, eventLogger: EventListener): Boolean {
  if (result == null) {
    return false
  }
  return handleSignInResult(result.resultCode, result.idpResponse, eventLogger)
}

/**
 * Shows the exception's localized message with one positive button. The other error dialogs below
 * have the same shape and differ only in the dismiss action.
 */
private fun showAuthError(activity: Activity, e: Exception) {
  PromptDialog.Builder(activity)
    .setMessage(e.localizedMessage)
    .setPositiveButton(2132017417, VerifyEmailDismissAction)
    .create()
    .show()
}

/**
 * Shown when reauthenticateWithEmailLink's re-authentication fails.
 */
private fun showAccountError(activity: Activity, e: Exception) {
  PromptDialog.Builder(activity)
    .setMessage(e.localizedMessage)
    .setPositiveButton(2132017417, ReauthenticateDismissAction)
    .create()
    .show()
}

/**
 * Shown when reauthenticateWithCredential fails.
 */
private fun showEmailError(activity: Activity, e: Exception) {
  PromptDialog.Builder(activity)
    .setMessage(e.localizedMessage)
    .setPositiveButton(2132017417, EmailLinkDismissAction)
    .create()
    .show()
}

/**
 * The completion listener also fires on failure, so this check keeps failures silent here. The
 * failure listener shows those instead. messageTitle is the new e-mail address.
 */
private fun showSuccessMessage(activity: Activity, messageTitle: String, task: Task<*>) {
  if (task.isSuccessful) {
    PromptDialog.Builder(activity)
      .setTitle(messageTitle)
      .setMessageRes(2132017455)
      .setPositiveButton(2132017417, UpdateEmailDismissAction)
      .create()
      .show()
  }
}

/**
 * Logs the storage reference and whether its deletion succeeded.
 */
private fun showPhotoResult(
  activity: Activity, file: StorageReference, task: Task<*>) =
  TaggedLog.d(activity) { "delete $file: ${task.isSuccessful}" }

/**
 * Adapts deleteStorageFiles to the OnCompleteListener<ListResult> that listAll needs.
 */
private class DeleteFilesListener constructor(
  private val removeAll: Boolean, private val newPhotoName: String?,
  private val activity: Activity) : OnCompleteListener<ListResult> {
  override fun onComplete(task: Task<ListResult>) =
    deleteStorageFiles(removeAll, newPhotoName, activity, task)
}

/**
 * The input callback trims the entry once for the continue URL and again for the address sent. The
 * URL embeds SlotHost.actionName(), which handleEmailLinkCallback later checks for.
 */
fun showInputChangeEmailDialog(activity: Activity) {
  val dialog = PromptDialog.Builder(activity)
    .setTitleRes(2132017454)
    .setMessageRes(2132017452)
    .setInput(32, true) { input ->
      val urlAction = StringBuilder()
        .append(StringCipher.decode(5, ""))
        .append(SlotHost.actionName())
        .append(StringCipher.decode(131, ""))
        .append(input.trim())
      // The same base URL as sign-in, with the change-e-mail action appended.
      val actionCodeSettings = activity.buildActionCodeSettings(urlAction.toString())
      activity.sendSignInLink(input.trim(), actionCodeSettings)
    }
    .setPositiveButton(2132020034, ChangeEmailDismissAction)
    .setNegativeButton(2132017434, ChangeEmailCloseAction)
    .create()
  dialog.show()
}

/**
 * Used by sendSignInLink when verifyBeforeUpdateEmail fails.
 */
private fun showDeleteError(activity: Activity, e: Exception) {
  PromptDialog.Builder(activity)
    .setMessage(e.localizedMessage)
    .setPositiveButton(2132017417, DismissDialogAction)
    .create()
    .show()
}

/**
 * Sends a verification mail to newEmail; Firebase changes the account address only after that link
 * is opened. With no signed-in user it returns and sends nothing.
 */
private fun Activity.sendSignInLink(newEmail: String, actionCodeSettings: ActionCodeSettings) {
  val currentUser = FirebaseAuth.getInstance().currentUser ?: return
  currentUser.verifyBeforeUpdateEmail(newEmail, actionCodeSettings)
    .addOnCompleteListener { showSuccessMessage(this, newEmail, it) }
    .addOnFailureListener { showDeleteError(this, it) }
}

/**
 * Strips the link prefix, then reads query parameters from the outer URI. One parameter is itself
 * a URL, and its own parameter carries the action name. The action code is applied only when the
 * code is present, the mode matches, that action equals SlotHost.actionName() and the remaining
 * parameter is present.
 */
fun Activity.handleEmailLinkCallback(intent: Intent): Boolean {
  val auth = FirebaseAuth.getInstance()
  val uri = Uri.parse(stripLinkPrefix(intent.data.toString()))
  val requestedUrl = uri.getQueryParameter(StringDecoder.decode("", 119))?.let { Uri.parse(it) }
  val act = uri.getQueryParameter(StringDecoder.decode("", 451))
  val requestedCode = uri.getQueryParameter(StringDecoder.decode("", 5))
  val requestedAction = requestedUrl?.getQueryParameter(StringDecoder.decode("", -111))
  val requestedParam = uri.getQueryParameter(StringDecoder.decode("", -98))

  if (requestedCode != null && act == StringDecoder.decode("", 75)
    && requestedAction == SlotHost.actionName() && requestedParam != null) {
    auth.applyActionCode(requestedCode)
      .addOnSuccessListener { _ ->
        auth.currentUser?.reload()?.addOnCompleteListener(this) { }
      }
      .addOnFailureListener { showAuthError(this, it) }
    // True means the request was issued, not that it succeeded.
    return true
  }
  return false
}

/**
 * Needs a signed-in user that has an e-mail, plus an intent that AuthUI accepts; otherwise it
 * returns false. The credential pairs the current address with the incoming link.
 */
fun Activity.reauthenticateWithEmailLink(intent: Intent): Boolean {
  val auth = FirebaseAuth.getInstance()
  val currentUser = auth.currentUser ?: return false
  val email = currentUser.email
  if (email != null && AuthUI.canHandleIntent(intent)) {
    val emailLink = intent.data.toString()
    val credential = EmailAuthProvider.getCredentialWithLink(email, emailLink)
    currentUser.reauthenticateAndRetrieveData(credential)
      .addOnCompleteListener { handleReauthenticatedLink(emailLink, this, it) }
      .addOnFailureListener { showAccountError(this, it) }
    return true
  }
  return false
}

// After re-authentication, the link's parameters decide whether to change the e-mail or delete the account.
private fun handleReauthenticatedLink(deepLink: String, activity: Activity, task: Task<*>) {
  // Nothing happens here on failure; reauthenticateWithEmailLink's failure listener shows the
  // error.
  if (task.isSuccessful) {
    val uri = Uri.parse(stripLinkPrefix(deepLink))
    val act = uri.getQueryParameter(StringDecoder.decode("", 110))
    val requestedUrl = Uri.parse(uri.getQueryParameter(StringDecoder.decode("", 160)))
    val requestedAction = requestedUrl.getQueryParameter(StringDecoder.decode("", -14))
    // The first match reopens the e-mail change dialog. The second starts
    // AgreeDeleteAccountActivity for result with request code 4000 and empty extras.
    if (act == StringDecoder.decode("", 6) && requestedAction == SlotHost.actionName()) {
      showInputChangeEmailDialog(activity)
    } else if (act == StringDecoder.decode("", 3)
      && requestedAction == StringDecoder.decode("", -8)) {
      val intent = Intent(activity, AgreeDeleteAccountActivity::class.java)
      intent.putExtras(bundleOf())
      activity.startActivityForResult(intent, 4000)
    }
  }
}

/**
 * The replacements run in order, and each replaces every occurrence, so later patterns see the
 * output of earlier ones.
 */
private fun stripLinkPrefix(loginUrl: String): String {
  return loginUrl
    .replace(StringDecoder.decode("", -90), "")
    .replace(StringDecoder.decode("", 19), "")
    .replace(StringDecoder.decode("", 3), EncodedStrings.REPLACEMENT_TEXT)
}

/**
 * Three known provider ids map to display names; any other id passes through unchanged. Size and
 * order are preserved.
 */
fun List<UserInfo>.providerNames(): List<String> = map { userInfo ->
  when (userInfo.providerId) {
    StringCipher.decode(155, "") -> StringCipher.decode(19, "")
    StringCipher.decode(4, "") -> StringCipher.decode(5, "")
    StringCipher.decode(30, "") -> StringCipher.decode(3, "")
    else -> userInfo.providerId
  }
}

/**
 * Only acts on a sign-in link that AuthUI can handle. It then reopens FirebaseUI with just the
 * e-mail-link provider and the link preset, using request code 12003.
 */
fun Activity.handleEmailLinkSignIn(intent: Intent): Boolean {
  val auth = FirebaseAuth.getInstance()
  val emailLink = intent.data.toString()
  if (auth.isSignInWithEmailLink(emailLink) && AuthUI.canHandleIntent(intent)) {
    startActivityForResult(
      AuthUI.getInstance().createSignInIntentBuilder()
        .setIsSmartLockEnabled(!hasSignedOut)
        .setLogo(2131230977)
        .setTheme(2132083060)
        .setAvailableProviders(
          listOf(
            AuthUI.IdpConfig.EmailBuilder()
              .setActionCodeSettings(buildActionCodeSettings())
              .enableEmailLinkSignIn()
              .build()
          )
        )
        .setEmailLink(emailLink)
        .build(),
      12003
    )
    return true
  }
  return false
}

/**
 * Offers e-mail link, Google and Facebook providers. A LauncherHolder activity receives both the
 * intent and the callback. Otherwise the intent starts for result with 12001, the code that
 * handleSignInActivityResult checks for.
 */
private fun Activity.launchSignInFlow(onSuccessCallback: () -> Unit) {
  val signInIntent = AuthUI.getInstance().createSignInIntentBuilder()
    .setIsSmartLockEnabled(!hasSignedOut)
    .setLogo(2131230977)
    .setTheme(2132083060)
    .setAvailableProviders(
      listOf(
        AuthUI.IdpConfig.EmailBuilder()
          .setActionCodeSettings(buildActionCodeSettings())
          .enableEmailLinkSignIn()
          .build(),
        AuthUI.IdpConfig.GoogleBuilder().build(),
        AuthUI.IdpConfig.FacebookBuilder().build()
      )
    ).build()
  if (this is LauncherHolder) {
    launcher.launchSignIn(signInIntent, onSuccessCallback)
  } else {
    startActivityForResult(signInIntent, 12001)
  }
}

/**
 * When offline it only shows an alert; no sign-in starts and onSuccessCallback does not run.
 */
fun Activity.startSignIn(onSuccessCallback: () -> Unit = {}) {
  val manager = getSystemService(StringDecoder.decode("", 127)) as ConnectivityManager
  val activeNetworkInfo: NetworkInfo? = manager.activeNetworkInfo
  // A null activeNetworkInfo counts as offline.
  if (!(activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting)) {
    AlertDialog.Builder(this)
      .setTitle(2132019687)
      .setMessage(2132019688)
      .setPositiveButton(2132017468) { di, i -> dismissSafely(di, i) }
      .create()
      .show()
  } else {
    launchSignInFlow(onSuccessCallback)
  }
}

/**
 * Runs action at once for a signed-in user; otherwise passes it on as the sign-in success
 * callback.
 */
fun Activity.requireSignIn(action: () -> Unit) {
  if (FirebaseAuth.getInstance().currentUser != null) {
    action()
  } else {
    startSignIn(action)
  }
}

/**
 * Any other request code returns false and leaves data untouched.
 */
fun handleSignInActivityResult(requestCode: Int, resultCode: Int, data: Intent?, eventLogger: EventListener): Boolean {
  if (requestCode == 12001) {
    val result = FirebaseAuthUIActivityResultContract().parseResult(resultCode, data)
    return handleSignInResult(resultCode, result.idpResponse, eventLogger)
  }
  return false
}

/**
 * With no signed-in user it returns silently; neither onSuccess nor an error dialog runs.
 */
fun Activity.reauthenticateWithCredential(credential: AuthCredential, onSuccess: () -> Unit) {
  val currentUser = FirebaseAuth.getInstance().currentUser ?: return
  currentUser.reauthenticate(credential)
    .addOnSuccessListener { onSuccess() }
    .addOnFailureListener { showEmailError(this, it) }
}

/**
 * RESULT_OK emits SignInSuccess, clears hasSignedOut and returns true. Any other code emits
 * SignInFailure with the response's error, which is null when the response is null. It also
 * records a non-fatal exception whose message is response.toString(), which is "null" for a null
 * response.
 */
private fun handleSignInResult(resultCode: Int, response: IdpResponse?, eventLogger: EventListener): Boolean {
  if (resultCode == Activity.RESULT_OK) {
    eventLogger.onEvent(AuthEvent.SignInSuccess)
    hasSignedOut = false
    return true
  }
  eventLogger.onEvent(AuthEvent.SignInFailure(response?.error))
  FirebaseCrashlytics.getInstance().recordException(SignInFailException(response.toString()))
  return false
}
