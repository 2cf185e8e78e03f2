/*
 * Lets a signed-in Firebase user edit their display name and profile photo, see their e-mail and
 * its verification state, manage linked sign-in providers, and start re-authentication before
 * deleting the account or changing the e-mail address. The fields displayName and originalPhotoUri
 * hold the last saved state, and hasChanges compares them with the text field and selectedPhotoUri
 * to enable the save button. saveProfile runs the Firebase calls in a lifecycle coroutine: for a
 * new photo it uploads a scaled JPEG to Firebase Storage and then updates the profile; a visible
 * footerLayout marks a save in progress and blocks both back paths. Re-authentication starts in
 * startProviderReauth and returns through onActivityResult, either to the Facebook callback
 * manager or to handleGoogleResult, and then to reauthenticateWithCredential with a success
 * callback chosen by ReauthReason. The companion's static functions give the listener classes
 * access to the private members.
 */
package com.prinovo.app.motion.activities

import app.export2.EventListener
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.signin.buildActionCodeSettings
import app.signin.showInputChangeEmailDialog
import app.signin.buildUserTag
import app.signin.handleSignInActivityResult
import app.signin.reauthenticateWithCredential
import app.signin.signOut
import text.StringTable
import app.ui.binding.ScrollableFormBinding
import app.util2.hideKeyboard
import app.util2.scaleBitmap
import app.util2.showKeyboard
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.effectbrowser.attachTouchListener
import com.prinovo.widget.ActionPopup
import com.prinovo.widget.PromptDialog
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.UserInfo
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.storage.FirebaseStorage
import compat.ContextResourceCompat
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import util.StringDecoder

/**
 * A Hilt-injected screen. onCreate binds the views and wires the listeners, while onStart and
 * onStop pair the auth-state listener with the visible part of the lifecycle.
 */
@AndroidEntryPoint
class ManageAccountActivity : GeneratedActivity() {
    /**
     * Stays null until a Facebook flow starts. onActivityResult offers results to it only once it
     * is set.
     */
    private var callbackManager: CallbackManager? = null
    private lateinit var binding: ScrollableFormBinding
    /**
     * The name as last loaded or saved. It changes only after a successful profile update, so a
     * failed save keeps the edit counted as unsaved.
     */
    private var displayName: String? = null
    /**
     * Set by saveProfile and cleared by the save coroutine's finally block or by onCancelSave.
     * onBackPressed ignores the back key while it is true.
     */
    private var saving = false
    /**
     * The photo the user currently chooses. Null means the photo was removed, and that counts as a
     * change when originalPhotoUri is set.
     */
    private var selectedPhotoUri: Uri? = null
    /**
     * The photo as last saved. Both photo fields start from the user's photoUrl, so at launch no
     * photo change is detected.
     */
    private var originalPhotoUri: Uri? = null
    /**
     * The provider id of every linked provider, refilled on each populateAccountInfo call.
     * confirmDeleteAccount re-authenticates through its first entry.
     */
    private val linkedProviders = ArrayList<String>()
    /**
     * Handed to signOut and handleSignInActivityResult.
     */
    @Inject lateinit var resultHelper: EventListener
    /**
     * Passed to every ActionPopup this screen opens.
     */
    @Inject lateinit var accountManager: LicenseManager

    /**
     * The most recently launched save coroutine. onCancelSave cancels it, and each new save
     * replaces the reference.
     */
    private var saveJob: Job? = null

    // Kept in a field so that onStop removes the same listener that onStart added
    private val authStateListener = ManageAccountAuthListener(this)

    /**
     * Reached through runFinishIfSignedOut. It closes the screen whenever Firebase reports no
     * current user.
     */
    private fun finishIfSignedOut(auth: FirebaseAuth) {
        if (auth.currentUser == null) finish()
    }

    override fun onStart() {
        super.onStart()
        // Registered only while the screen is started. A sign-out that happens while it is stopped
        // is seen on the next start, because Firebase also calls a listener right after it is
        // added.
        FirebaseAuth.getInstance().addAuthStateListener(authStateListener)
    }

    override fun onStop() {
        // Removed before super.onStop, in the reverse order of onStart.
        FirebaseAuth.getInstance().removeAuthStateListener(authStateListener)
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every later view access goes through the lateinit binding, so this must run before
        // anything else touches the views.
        binding = ScrollableFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The name and both photo fields are seeded from the same user object. The hint comes from
        // buildUserTag and is empty when nobody is signed in.
        val user = FirebaseAuth.getInstance().currentUser
        displayName = user?.displayName
        originalPhotoUri = user?.photoUrl
        selectedPhotoUri = user?.photoUrl
        binding.inputEditText.hint = user?.buildUserTag() ?: ""

        // Runs before the TextWatcher is attached, so its setText does not trigger it. That is why
        // the save button is disabled explicitly below. Later calls, after a save or an unlink, do
        // trigger the watcher.
        populateAccountInfo()
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.closeButton.setOnClickListener(ManageAccountDiscardClickListener(this))
        binding.saveButton.isEnabled = false
        binding.saveButton.setOnClickListener(A9(this))
        // Re-evaluated after every edit. For example, typing a letter and deleting it again
        // disables the save button once more, unless the photo changed.
        binding.inputEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable) {
                        binding.saveButton.isEnabled = hasChanges()
                }
        })
        binding.inputEditText.setOnEditorActionListener(ManageAccountEditorListener(this))

        // The first block empties the field, which through the watcher also updates the save
        // button. The second block handles raw touches.
        binding.inputEditText.attachTouchListener({
            it.text.clear()
            binding.inputEditText.showKeyboard()
        }) {
            if (it.action == MotionEvent.ACTION_UP) {
                binding.inputEditText.showKeyboard()
            }
            if (it.action == MotionEvent.ACTION_DOWN) {
                binding.inputEditText.requestFocus()
                // Places the cursor after the last character, so typing appends to the current
                // name.
                binding.inputEditText.setSelection(binding.inputEditText.length())
            }
        }

        binding.inputEditText.onFocusChangeListener = ManageAccountFocusListener(this)
        binding.moreButton.setOnClickListener(ManageAccountAvatarClickListener(this))
        // Registered during onCreate, because result launchers must exist before the activity
        // starts. A cancelled pick, or one without a data URI, leaves the current selection
        // unchanged.
        val photoSourceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val uri = it.data?.data
                if (uri != null) showSelectedPhoto(uri)
            }
        }
        // The launcher goes to the avatar listener so that the photo menu can start the picker.
        binding.avatarCard.setOnClickListener(ManageAccountClickListener(this, photoSourceLauncher))
        binding.deleteAccountButton.setOnClickListener(ManageAccountConfirmClickListener(this))
        binding.cancelButton.setOnClickListener(ManageAccountCancelClickListener(this))
        binding.backButton.setOnClickListener(ManageAccountBackClickListener(this))
        binding.touchBlocker.setOnTouchListener(B6())
    }

    /**
     * Reloads every account view from Firebase's current user. It does not touch selectedPhotoUri
     * or the saved baselines, which saveProfile updates itself before calling it.
     */
    private fun populateAccountInfo() {
        val user = FirebaseAuth.getInstance().currentUser
        val name = user?.displayName ?: ""
        // Shows the user's stored photoUrl rather than selectedPhotoUri, which is why
        // showSelectedPhoto sets the image itself.
        binding.avatarImage.setImageURI(user?.photoUrl, null)
        binding.inputEditText.setText(name)

        val email = user?.email ?: getString(R.string.anonymous)
        binding.emailText.text = email
        // The warning shows both when there is no user and when the e-mail address is unverified.
        binding.emailVerificationWarning.visibility = if (user != null && user.isEmailVerified) View.GONE else View.VISIBLE

        // Cleared first, so repeated calls do not duplicate ids.
        linkedProviders.clear()
        val providers = ArrayList<UserInfo>()
        if (user != null) {
            // Two provider kinds are listed together; a third one is only shown when nothing else is linked
            var fallbackProvider: UserInfo? = null
            // Every provider id is recorded, including ones that get no row in the list. If
            // several entries match the fallback case, the last one wins.
            for (info in user.providerData) {
                linkedProviders.add(info.providerId)
                when (info.providerId) {
                    StringDecoder.decode("", 20), StringDecoder.decode("", 201) -> providers.add(info)
                    StringDecoder.decode("", 135) -> fallbackProvider = info
                }
            }
            // For example, no matching primary entries but one fallback entry gives a single-row
            // adapter. With neither, the button bar is hidden and the previous adapter stays
            // attached.
            if (providers.isNotEmpty()) {
                binding.buttonBar.visibility = View.VISIBLE
                binding.recyclerView.adapter = SignInProviderAdapter(providers, StringCallbackRef(this))
            } else if (fallbackProvider != null) {
                binding.buttonBar.visibility = View.VISIBLE
                binding.recyclerView.adapter = SignInProviderAdapter(listOf(fallbackProvider), StringCallbackRef(this))
            } else
                binding.buttonBar.visibility = View.GONE
        } else {
            binding.buttonBar.visibility = View.GONE
        }
    }

    /**
     * A one-item popup anchored on moreButton. Any item click leads to confirmDeleteAccount,
     * whatever its id.
     */
    private fun showMoreMenu() {
        ActionPopup(this, accountManager, false).apply {
            addItem(R.string.empty, 2131361898)
            // AccountOptionsClickListener's dialog would run ProviderAuthLambda, whose hidden number text is empty here (parseInt fails)
            setOnItemClickListener { confirmDeleteAccount() }
            setWidth(this@ManageAccountActivity.resources.getDimensionPixelSize(R.dimen._8dp))
            show(binding.moreButton)
        }
    }

    /**
     * Forwards to showSelectedPhoto. A null uri clears the selection.
     */
    internal fun handlePickedImage(uri: Uri?) = showSelectedPhoto(uri)

    private fun showSelectedPhoto(uri: Uri?) {
        // Only records and previews the choice. The upload waits until saveProfile runs.
        selectedPhotoUri = uri

        binding.avatarImage.setImageURI(selectedPhotoUri, null)

        // Picking the same URI as originalPhotoUri leaves the save button disabled, unless the
        // name was also edited.
        binding.saveButton.isEnabled = hasChanges()
    }

    /**
     * The gallery item is always shown. The removal item appears only while a photo is selected.
     * PickImageMenuListener handles the clicks with the given launcher.
     */
    private fun showPhotoSourceMenu(launcher: ActivityResultLauncher<Intent>) {

        ActionPopup(this, accountManager, false).apply {
            addItem(R.string.GetFromGalleryStr, R.id.menu_photo_upload)
            if (selectedPhotoUri != null) addItem(R.string.empty, R.id.menu_photo_remove)

            setOnItemClickListener(PickImageMenuListener(launcher, this@ManageAccountActivity))

            setWidth(this@ManageAccountActivity.resources.getDimensionPixelSize(R.dimen._8dp))
            show(binding.avatarCard)
        }
    }

    /**
     * Builds one UserProfileChangeRequest that contains only the changed fields. A new photo takes
     * the upload path, which launches its own coroutine and returns. Everything else uses the
     * single update coroutine at the end.
     */
    private fun saveProfile() {
        // Does nothing when hasChanges is false, so repeated taps after a completed save do no
        // work.
        if (!(hasChanges()))
            return
        saving = true
        val user = FirebaseAuth.getInstance().currentUser ?: return
        val storage = FirebaseStorage.getInstance()
        val profileUpdates = UserProfileChangeRequest.Builder()

        // The name is set only when it differs from the saved one. A photo-only save therefore
        // leaves the display name untouched.
        if (displayName != binding.inputEditText.text?.toString()) {
            profileUpdates.setDisplayName(binding.inputEditText.text?.toString())
        }

        if (originalPhotoUri != selectedPhotoUri) {
            val uri = selectedPhotoUri
            if (uri != null) {
                // Decodes the full image into memory before scaling.
                var bitmap = BitmapFactory.decodeStream(contentResolver?.openInputStream(uri))
                // Photos larger than 512px on their longest side are scaled down before upload
                val maxSide = maxOf(bitmap.width, bitmap.height)
                // Example: a 2048x1536 image has maxSide 2048 and scale 0.25, so it becomes
                // 512x384. A 400x300 image is kept as it is, because the computed scale is used
                // only above 512.
                val scale = 512f / maxSide
                if (maxSide > 512) {
                    bitmap = scaleBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt())
                }

                val os = ByteArrayOutputStream()
                // The image is always re-encoded as JPEG at quality 90, whatever the source
                // format.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)
                val bytes = os.toByteArray()
                // A name built from the current milliseconds gives every upload a new object, and
                // so a new download URL.
                val name = System.currentTimeMillis().toString() + StringDecoder.decode("", 6)
                // The object path is built segment by segment, with the user's uid as one segment.
                val ref = storage.reference
                    .child(StringDecoder.decode("", 26))
                    .child("")
                    .child(user.uid.toString())
                    .child(StringDecoder.decode("", 4))
                    .child(name)
                // Launched in the lifecycle scope, so the coroutine is cancelled when the activity
                // is destroyed.
                saveJob = lifecycle.coroutineScope.launch {
                    try {
                        // The order matters: the download URL exists only after the upload
                        // finishes, and the profile update needs that URL.
                        ref.putBytes(bytes).await()
                        profileUpdates.setPhotoUri(ref.downloadUrl.await())
                        user.updateProfile(profileUpdates.build()).await()
                        // The baselines move only after success. After a failure, hasChanges stays
                        // true and the finally block re-enables saving.
                        originalPhotoUri = selectedPhotoUri
                        displayName = binding.inputEditText.text?.toString()
                        populateAccountInfo()
                    } catch (canceled: CancellationException) {
                        throw canceled
                    } catch (e: Exception) {
                        ErrorHandler.showError(this@ManageAccountActivity, e)
                    } finally {
                        // runOnUiThread runs at once when the coroutine is already on the main
                        // thread. The state reset matches onCancelSave.
                        runOnUiThread {
                            saving = false
                            binding.saveButton.isEnabled = hasChanges()
                            binding.footerLayout.visibility = View.GONE
                        }
                    }
                }
                // Stops the plain update below from running as well.
                return
            } else profileUpdates.setPhotoUri(null)
        }
        // Reached when only the name changed, or when the photo was removed. In that case the
        // request clears the photo URI.
        saveJob = lifecycle.coroutineScope.launch {
            try {
                user.updateProfile(profileUpdates.build()).await()
                originalPhotoUri = selectedPhotoUri
                displayName = binding.inputEditText.text?.toString()
                populateAccountInfo()
            } catch (canceled: CancellationException) {
                throw canceled
            } catch (e: Exception) {
                ErrorHandler.showError(this@ManageAccountActivity, e)
            } finally {
                runOnUiThread {
                    saving = false
                    binding.saveButton.isEnabled = hasChanges()
                    binding.footerLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Example: with the saved name "Ann", the field "Anna" gives true. Going back to "Ann" gives
     * false, as long as selectedPhotoUri still equals originalPhotoUri.
     */
    private fun hasChanges() = displayName != binding.inputEditText.text?.toString() || selectedPhotoUri != originalPhotoUri

    /**
     * An unverified e-mail address only gets an explanatory dialog. Otherwise the user confirms,
     * OK unlinks the provider, and the result goes to ManageAccountCompleteListener. With no user
     * the dialog still opens, but OK does nothing because of the safe calls.
     */
    internal fun linkProvider(providerId: String) {
        val user = FirebaseAuth.getInstance().currentUser
        if (user != null && !user.isEmailVerified) {
            PromptDialog.Builder(this)
                .setTitleRes(R.string.please_verify_your_email_address)
                .setMessageRes(R.string.you_must_verify_your_email_before_you_can_connect_a_linked_account)
                .setPositiveButton(R.string.ok_string) {}
                .create()
                .show()
        }
        else {
            // Two provider ids get their own title. Any other id uses the generic
            // re-authentication message.
            val title = when (providerId) {
                StringDecoder.decode("", 15) -> StringDecoder.decode("", 4)
                StringDecoder.decode("", 230) -> StringDecoder.decode("", 4)
                else -> getString(R.string.reauth_msg)
            }
            PromptDialog.Builder(this)
                .setTitle(title)
                .setMessageRes(R.string.reauthenticate)
                .setNegativeButton(R.string.cancel_string) {}
                .setPositiveButton(R.string.ok_string) { user?.unlink(providerId)?.addOnCompleteListener(ManageAccountCompleteListener(this) as OnCompleteListener<AuthResult>) }
                .create()
                .show()
        }
    }

    /**
     * Does nothing for a null provider, when no user is signed in, or for a provider id that
     * matches none of the three branches. The reason decides which request code or success
     * callback the flow reports to.
     */
    private fun startProviderReauth(provider: String?, reason: ReauthReason) {
        if (provider == null) return
        val auth = FirebaseAuth.getInstance()
        val user = auth.currentUser ?: return
        when (provider) {
            StringTable.decode(70, "") -> {
                // Requests an ID token, because handleGoogleResult builds the Firebase credential
                // from it.
                val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(StringTable.decode(42, ""))
                    .requestEmail()
                    .build()
                val client = GoogleSignIn.getClient(this, options)
                val intent = client.signInIntent
                intent.putExtra(StringTable.decode(107, ""), reason.key)
                // DELETE_ACCOUNT uses REQUEST_LINK_GOOGLE (13001), which onActivityResult routes
                // to OpenDeleteAccountRef. Any other reason uses 13002 and
                // RunShowMessageSecondRef.
                startActivityForResult(intent, if (reason == ReauthReason.DELETE_ACCOUNT) REQUEST_LINK_GOOGLE else REQUEST_REAUTH_GOOGLE)
            }
            StringTable.decode(206, "") -> {
                // A fresh CallbackManager is stored for each attempt, so onActivityResult can
                // forward the login result to it.
                val manager = CallbackManager.Factory.create()
                callbackManager = manager
                val loginManager = LoginManager.getInstance()
                loginManager.logInWithReadPermissions(this, listOf(StringTable.decode(3, ""), StringTable.decode(4, "")))
                // Registering after the login call works because the result arrives later, through
                // onActivityResult and the stored manager.
                LoginManager.getInstance().registerCallback(manager, object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult) {
                        val credential = FacebookAuthProvider.getCredential(result.accessToken.token)
                        // The same reason-based split as the Google branch, but the non-delete
                        // case runs RunShowMessageRef.
                        val onSuccess: () -> Unit = if (reason == ReauthReason.DELETE_ACCOUNT) OpenDeleteAccountRef(this@ManageAccountActivity) else RunShowMessageRef(this@ManageAccountActivity)
                        reauthenticateWithCredential(credential, onSuccess)
                    }

                    // A cancelled login is dropped silently and leaves the screen as it was.
                    override fun onCancel() {}

                    override fun onError(error: FacebookException) {
                        PromptDialog.Builder(this@ManageAccountActivity)
                            .setMessage(error.localizedMessage ?: "")
                            .setPositiveButton(R.string.ok_string) {}
                            .create()
                            .show()
                    }
                })
            }
            // Works only when the account has an e-mail address. The success dialog is titled with
            // that address, and failures go to ManageAccountFailureListener.
            StringTable.decode(-38, "") -> {
                val email = user.email
                if (email != null) {
                    // Re-authentication by a sign-in link sent to the account's e-mail address
                    FirebaseAuth.getInstance()
                        .sendSignInLinkToEmail(email, buildActionCodeSettings(StringTable.decode(82, "") + reason.key))
                        .addOnSuccessListener(ManageAccountSuccessListener { _: Any? ->
                            PromptDialog.Builder(this)
                                .setTitle(email)
                                .setMessageRes(2132020095)
                                .setPositiveButton(R.string.ok_string) {}
                                .create()
                                .show()
                        })
                        .addOnFailureListener(ManageAccountFailureListener(this))
                }
            }
        }
    }

    /**
     * Shows the footer before saving, so back presses are blocked while the save coroutine runs.
     */
    private fun onSaveClicked() {
        binding.inputEditText.hideKeyboard()
        binding.inputEditText.clearFocus()
        binding.footerLayout.visibility = View.VISIBLE
        saveProfile()
    }

    private fun onBackClicked() {
        // Ignored while a save is in progress. Otherwise it signs the user out before closing the
        // screen.
        if (binding.footerLayout.visibility == View.VISIBLE)
            return
        signOut(resultHelper)
        finish()
    }

    private fun onCancelSave() {
        // Cancelling makes the coroutine rethrow and run its finally block. This method also
        // resets the state at once, so the UI does not wait for that.
        saveJob?.cancel()
        saving = false
        binding.saveButton.isEnabled = hasChanges()
        binding.footerLayout.visibility = View.GONE
    }

    /**
     * The positive button re-authenticates through the first linked provider. With no linked
     * providers, firstOrNull gives null and startProviderReauth does nothing.
     */
    private fun confirmDeleteAccount() {
        PromptDialog.Builder(this)
            .setTitleRes(2132017451)
            .setMessageRes(2132017453)
            .setPositiveButton(2132019948) { startProviderReauth(linkedProviders.firstOrNull(), ReauthReason.DELETE_ACCOUNT) }
            .setNegativeButton(R.string.cancel_string) { it.dismiss() }
            .create()
            .show()
    }

    /**
     * Shows a toast and then opens AgreeDeleteAccountActivity with an empty extras bundle.
     */
    private fun openDeleteAccountScreen() {
        Toast.makeText(this, R.string.coming_soon, Toast.LENGTH_SHORT).show()
        val intent = Intent(this, AgreeDeleteAccountActivity::class.java)
        intent.putExtras(bundleOf())
        startActivity(intent)
    }

    /**
     * Reached after a successful non-delete re-authentication. It shows a toast and then the
     * change-e-mail dialog.
     */
    private fun onReauthenticated() {
        Toast.makeText(this, R.string.coming_soon, Toast.LENGTH_SHORT).show()
        showInputChangeEmailDialog(this)
    }

    private fun confirmDiscardOrFinish() {
        // Asks before discarding only when hasChanges is true. Otherwise the screen closes at
        // once.
        if (hasChanges()) {

            PromptDialog.Builder(this)
                .setTitleRes(R.string.discard_message)
                .setMessageRes(R.string.open_dialog_msg)
                .setVertical(true)
                .setPositiveButton(R.string.discard) { finish() }
                .setNegativeButton(R.string.cancel_string) { it.dismiss() }
                .create()
                .show()
        }
        else {
            finish()
        }
    }

    override fun onBackPressed() {
        // Swallows the back key while the footer is visible or a save is running.
        if (binding.footerLayout.visibility != View.VISIBLE && !saving) {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The shared sign-in helper gets the result first, then the Facebook manager, then the two
        // Google request codes. The first handler that accepts the result ends the routing.
        if (handleSignInActivityResult(requestCode, resultCode, data, resultHelper)) return
        if (callbackManager?.onActivityResult(requestCode, resultCode, data) == true) return
        if (requestCode == REQUEST_LINK_GOOGLE) {
            handleGoogleResult(GoogleSignIn.getSignedInAccountFromIntent(data), OpenDeleteAccountRef(this))
        } else if (requestCode == REQUEST_REAUTH_GOOGLE) {
            handleGoogleResult(GoogleSignIn.getSignedInAccountFromIntent(data), RunShowMessageSecondRef(this))
        }
    }

    /**
     * getResult throws ApiException when the Google sign-in failed or was cancelled, and that is
     * shown in a dialog. Otherwise the account's ID token becomes a credential for
     * reauthenticateWithCredential.
     */
    private fun handleGoogleResult(task: Task<GoogleSignInAccount>, onSuccess: () -> Unit) {
        try {
            val account = task.getResult(ApiException::class.java)!!
            val credential = GoogleAuthProvider.getCredential(account.idToken, null)

            reauthenticateWithCredential(credential, onSuccess)
        } catch (e: ApiException) {
            showErrorDialog(this, e)
        }
    }

    companion object {
        /**
         * Distinct codes, so onActivityResult can tell the delete flow from the other
         * re-authentication.
         */
        private const val REQUEST_LINK_GOOGLE = 13001
        private const val REQUEST_REAUTH_GOOGLE = 13002

        // The screen's listeners (ManageAccount*Listener, A9, B6 ...) call these with their activity
        @JvmStatic fun runFinishIfSignedOut(activity: ManageAccountActivity, auth: FirebaseAuth) = activity.finishIfSignedOut(auth)
        @JvmStatic fun onBackClick(activity: ManageAccountActivity, view: View) = activity.onBackClicked()
        @JvmStatic fun onCancelClick(activity: ManageAccountActivity, view: View) = activity.onCancelSave()
        @JvmStatic fun onBackOrDiscardClick(activity: ManageAccountActivity, view: View) = activity.confirmDiscardOrFinish()
        @JvmStatic fun onSaveClick(activity: ManageAccountActivity, view: View) = activity.onSaveClicked()
        @JvmStatic fun onConfirmDialogClick(activity: ManageAccountActivity, view: View) = activity.confirmDeleteAccount()
        @JvmStatic fun onAvatarClick(activity: ManageAccountActivity, view: View) = activity.showMoreMenu()
        @JvmStatic fun onPhotoSourceClick(activity: ManageAccountActivity, launcher: ActivityResultLauncher<Intent>, view: View) = activity.showPhotoSourceMenu(launcher)

        /**
         * Returns true for every action, so no IME action reaches the default handling. Only DONE
         * hides the keyboard and drops focus.
         */
        @JvmStatic
        fun onNameEditorAction(activity: ManageAccountActivity, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                activity.binding.inputEditText.hideKeyboard()
                activity.binding.inputEditText.clearFocus()
            }
            return true
        }

        /**
         * Shows the clear icon at the end of the field only while the field has focus.
         */
        @JvmStatic
        fun onPasswordFocusChanged(activity: ManageAccountActivity, view: View, hasFocus: Boolean) =
            activity.binding.inputEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, if (hasFocus) ContextResourceCompat.getDrawable(activity, R.drawable.vector_input_clear) else null, null)

        /**
         * Consumes every touch it receives.
         */
        @JvmStatic fun consumeTouchStatic(view: View, event: MotionEvent) = true
        /**
         * Returns the activity's own list, which populateAccountInfo refills in place.
         */
        @JvmStatic fun getLinkedProviders(activity: ManageAccountActivity): ArrayList<String> = activity.linkedProviders
        @JvmStatic fun startProviderAuth(activity: ManageAccountActivity, provider: String?, reason: ReauthReason) = activity.startProviderReauth(provider, reason)
        @JvmStatic fun openDeleteAccount(activity: ManageAccountActivity) = activity.openDeleteAccountScreen()
        @JvmStatic fun runShowMessage(activity: ManageAccountActivity) = activity.onReauthenticated()
        /**
         * Ignores the task's outcome and reloads the account views either way.
         */
        @JvmStatic fun onAccountTaskComplete(activity: ManageAccountActivity, task: Task<*>) = activity.populateAccountInfo()
        @JvmStatic fun showErrorDialog(activity: ManageAccountActivity, e: Exception) = ErrorHandler.showError(activity, e)
        /**
         * Hands the result straight to the callback.
         */
        @JvmStatic fun invokeWrapper(callback: (Any?) -> Unit, result: Any?) = callback(result)
    }

    /** A failed account task's message, shown in a dialog over the screen. */
    object ErrorHandler {
        /**
         * Shows an empty message when the exception has no localized message.
         */
        @JvmStatic
        fun showError(activity: ManageAccountActivity, e: Exception) {
            PromptDialog.Builder(activity)
                .setMessage(e.localizedMessage ?: "")
                .setPositiveButton(R.string.ok_string) { it.dismiss() }
                .create()
                .show()
        }
    }
}

/** Why the account's sign-in is confirmed again; its key travels in the e-mail link's continue URL. */
enum class ReauthReason(val key: String) {
    /**
     * Only DELETE_ACCOUNT is tested in startProviderReauth. Any other value takes the non-delete
     * request code and callback.
     */
    CHANGE_EMAIL(SlotHost.actionName()),
    DELETE_ACCOUNT(StringDecoder.decode("", -8))
}

// The screen's views, under the names this activity reads them by
private val ScrollableFormBinding.inputEditText get() = editText
private val ScrollableFormBinding.saveButton get() = confirmButton
private val ScrollableFormBinding.deleteAccountButton get() = actionButton
private val ScrollableFormBinding.cancelButton get() = secondaryButton
private val ScrollableFormBinding.moreButton get() = listButton
private val ScrollableFormBinding.avatarCard get() = cardView
private val ScrollableFormBinding.avatarImage get() = imageView
/**
 * populateAccountInfo toggles this view's visibility according to the user's e-mail verification.
 */
private val ScrollableFormBinding.emailVerificationWarning get() = titleText
private val ScrollableFormBinding.touchBlocker get() = emptyLayout
