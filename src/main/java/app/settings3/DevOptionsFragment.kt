/*
 * Builds a developer options preference screen whose entries reset stored settings, clear caches,
 * fetch and activate remote config, show diagnostic dialogs or export logs. onCreatePreferences
 * loads the preference XML, finds each entry by a key computed at run time and attaches a click or
 * change listener that forwards to a handler in the companion object, passing the fragment or its
 * host activity. Change handlers return at once and post their real work to uiHandler 30 ms later;
 * the sign-out path then ends the process 400 ms after that. The shared state is PersistSettings
 * plus billingClient and account, which must be assigned before any handler that uses them runs.
 */
package app.settings3

import app.export2.EventListener
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.ClipData
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.main.ElementLibraryCache
import com.prinovo.app.motion.persist.PersistSettings
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.device.DeviceInfoCollector
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess
import app.logging2.TaggedLog
import app.signin.signOut
import text.StringTable
import util.RandomUtils
import app.util2.AsyncTasks
import app.util2.ContextHelpers
import app.util2.showFragmentDialog

/**
 * Preference screen whose behaviour lives almost entirely in companion handlers; the instance
 * holds only the handler, the auth listener and the two lateinit collaborators.
 */
class DevOptionsFragment : BasePreferenceFragment() {
    /**
     * Runs once per view creation; every lookup uses a safe call, so an entry missing from the XML
     * is skipped rather than failing.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            addPreferencesFromResource(R.xml.preferences_dev_options)
            // Throws if the fragment is not attached; the captured hostActivity is reused by every
            // activity-based handler below.
            val hostActivity: FragmentActivity = activity ?: throw IllegalStateException()
            // This entry is taken off the screen instead of getting a listener.
            findPreference<Preference>(RandomUtils.xorChars(62, ""))?.let { preferenceScreen.removePreference(it) }
            findPreference<Preference>(RandomUtils.xorChars(609, ""))?.setOnPreferenceClickListener { preference ->
                    onPrivacyReset(hostActivity, preference)
                }
            findPreference<Preference>(RandomUtils.xorChars(4, ""))?.setOnPreferenceClickListener { preference ->
                    onClearElementDownloads(hostActivity, preference)
                }
            findPreference<Preference>(RandomUtils.xorChars(1763, ""))?.setOnPreferenceClickListener { preference ->
                    onLagNoticeClick(hostActivity, preference)
                }
            findPreference<Preference>(RandomUtils.xorChars(-38, ""))?.setOnPreferenceClickListener { preference ->
                    onShowInstalledVersions(this, preference)
                }
            findPreference<Preference>(RandomUtils.xorChars(5, ""))?.setOnPreferenceClickListener { preference ->
                    onSeedVersionsClick(this, preference)
                }
            findPreference<Preference>(RandomUtils.xorChars(195, ""))?.setOnPreferenceClickListener { preference ->
                    clearAppData(this, preference)
                }
            findPreference<Preference>(RandomUtils.xorChars(58, ""))?.setOnPreferenceClickListener { preference ->
                    onInstalledVersionsClick(this, preference)
                }
            findPreference<Preference>(RandomUtils.xorChars(4, ""))?.setOnPreferenceClickListener { preference ->
                    onResetPopups(this, preference)
                }
            findPreference<Preference>(RandomUtils.xorChars(1075, ""))?.setOnPreferenceClickListener { preference ->
                    fetchResponse(hostActivity, this, preference)
                }
            // This entry gets no click action; its work starts at screen creation by requesting
            // the instance ID. Only a success listener is added, so a failed task leaves the entry
            // untouched.
            findPreference<Preference>(RandomUtils.xorChars(4, ""))?.let {
                    it.setOnPreferenceClickListener(null)
                    val task = FirebaseInstanceId.getInstance().instanceId
                    val onInstanceId = ClipboardCopyHandler(it, hostActivity)
                    task.addOnSuccessListener { result -> onInstanceId(result) }
                }
            findPreference<Preference>(RandomUtils.xorChars(109, ""))?.setOnPreferenceClickListener { preference ->
                    showMediationDebugger(this, preference)
                }
            findPreference<Preference>(RandomUtils.xorChars(-9, ""))?.setOnPreferenceClickListener { preference ->
                    showDeviceInfo(hostActivity, this, preference)
                }
            // For change listeners the handler's Boolean decides whether the new value is stored:
            // true keeps it, false rejects it.
            findPreference<Preference>(RandomUtils.xorChars(6, ""))?.setOnPreferenceChangeListener { preference, newValue ->
                    onSkuPrefChange(this, preference, newValue)
                }
            // onFirebaseEmulatorPref is the only change handler here that can return false.
            findPreference<Preference>(RandomUtils.xorChars(50, ""))?.setOnPreferenceChangeListener { preference, newValue ->
                    onFirebaseEmulatorPref(this, preference, newValue)
                }
            findPreference<Preference>(RandomUtils.xorChars(1911, ""))?.setOnPreferenceChangeListener { preference, newValue ->
                    onClearSkuListChange(this, preference, newValue)
                }
            findPreference<Preference>(RandomUtils.xorChars(63, ""))?.setOnPreferenceChangeListener { preference, newValue ->
                    onResetAccountCacheChange(this, preference, newValue)
                }
            findPreference<Preference>(RandomUtils.xorChars(975, ""))?.setOnPreferenceClickListener { preference ->
                    onExportLogsClick(this, preference)
                }
            findPreference<Preference>(RandomUtils.xorChars(2835, ""))?.setOnPreferenceChangeListener { preference, newValue ->
                    onClearElementLibraryChange(this, preference, newValue)
                }
    }

    /**
     * Handler() binds to the looper of the thread that constructs the fragment; every delayed post
     * in the companion goes through it.
     */
    private val uiHandler = Handler()
    /**
     * Registered in onStart and removed in onStop, so it only receives auth changes while the
     * screen is started.
     */
    private val authStateListener = FirebaseAuth.AuthStateListener { auth -> signOutFirebase(auth) }
    /**
     * Must be assigned before signOutAndExit runs, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: EventListener
    /**
     * Read by the SKU and account-cache resets; the same lateinit rule applies.
     */
    lateinit var account: LicenseManager

    private fun signOutFirebase(auth: FirebaseAuth) {
        auth.currentUser
    }

    /**
     * Returns early when detached. Otherwise it makes a time-stamped session folder in the cache,
     * prunes old folders, names a log file by the current date, shows a blocking dialog and hands
     * the file to LogExportTask on a background task. LogExportResultHandler receives the dialog,
     * fragment and file when that task completes.
     */
    private fun exportLogs() {
        val context = context ?: return
        val exportDir: File = context.cacheDir.resolve(RandomUtils.xorChars(51, ""))
        val sessionDir: File = exportDir.resolve(RandomUtils.xorChars(90, "") + System.currentTimeMillis())
        // The mkdirs result is not checked; a folder that already exists is simply reused.
        sessionDir.mkdirs()
        // Deletes matching folders whose timestamp suffix is more than one hour old.
        sessionDir.listFiles().filter {
            it.isDirectory && it.name.startsWith(RandomUtils.xorChars(-62, ""))
        }.filter {
            // A suffix that does not parse as a Long becomes 0L, which is always below the cutoff,
            // so such a folder is removed. For example, a suffix of now minus 7200000 passes the
            // test and is deleted.
            val createdAt = it.name.substringAfterLast("").toLongOrNull() ?: 0L
            return@filter createdAt < System.currentTimeMillis() - 3600000L
        }.forEach {
            it.deleteRecursively()
        }
        // Locale.ENGLISH keeps the formatted digits and names the same whatever the device
        // language, so file names stay predictable.
        val date = SimpleDateFormat(RandomUtils.xorChars(30, ""), Locale.ENGLISH).format(Date())
        val logFile = File(sessionDir, RandomUtils.xorChars(41, "") + date + RandomUtils.xorChars(287, ""))
        // Not cancelable, so back presses and outside taps cannot close the dialog while the
        // export runs.
        val alertDialog: AlertDialog = AlertDialog.Builder(context).setMessage(RandomUtils.xorChars(172, "")).setCancelable(false).create()
        alertDialog.show()
        AsyncTasks.runAsync(block = LogExportTask(logFile, context))
            .onComplete(LogExportResultHandler(alertDialog, this, logFile))
    }

    companion object {
        /**
         * Signs out through billingClient, then ends the process 400 ms later; anything after this
         * call has only that window to run.
         */
        private fun signOutAndExit(c: DevOptionsFragment) {
            signOut(c.billingClient)
            c.uiHandler.postDelayed({ exitApp() }, 400L)
        }
        /**
         * Zeroes the stored SKU fetch time before asking account to refresh licenses.
         */
        private fun resetSkuList(c: DevOptionsFragment) {
            PersistSettings.skuListFetched = 0L
            c.account.refreshLicenses()
        }
        /**
         * Same steps as resetSkuList; the two stay separate because each change entry has its own
         * handler and alias.
         */
        private fun clearSkuList(c: DevOptionsFragment) {
            PersistSettings.skuListFetched = 0L
            c.account.refreshLicenses()
        }
        /**
         * Zeroes both the account-info cache date and the SKU fetch time, then refreshes, so
         * neither stored time carries over.
         */
        private fun resetAccountCache(c: DevOptionsFragment) {
            PersistSettings.accountInfoCacheDate = 0L
            PersistSettings.skuListFetched = 0L
            c.account.refreshLicenses()
        }
        /**
         * Needs no fragment: it clears the element library and zeroes the element-tab visit time.
         */
        private fun clearElementLibrary() {
            ElementLibraryCache.clearLibrary()
            PersistSettings.elementTabVisitTimestamp = 0L
        }
        /**
         * exitProcess(0) stops the whole process with status 0; no further lifecycle callbacks
         * run.
         */
        @JvmStatic
        fun exitApp() {
            exitProcess(0)
        }
        /**
         * Adds a fixed value to the persisted set (adding one already present changes nothing),
         * then shows the set sorted as text, one item per line. Sorting is by string, so {"2.1",
         * "10.0"} shows "10.0" above "2.1".
         */
        @JvmStatic
        fun onShowInstalledVersions(c: DevOptionsFragment, preference: Preference): Boolean {
            PersistSettings.installedAppVersions += RandomUtils.xorChars(-36, "")
            val title = RandomUtils.xorChars(1023, "")
            val versionsText = if (PersistSettings.installedAppVersions.isEmpty()) RandomUtils.xorChars(85, "") else PersistSettings.installedAppVersions.toList().sorted().joinToString("\n")
            c.showFragmentDialog(title, versionsText)
            return true
        }
        /**
         * Same flow as onShowInstalledVersions with a different added value, title and empty-set
         * text.
         */
        @JvmStatic
        fun onInstalledVersionsClick(c: DevOptionsFragment, preference: Preference): Boolean {
            PersistSettings.installedAppVersions += RandomUtils.xorChars(119, "")
            val title = RandomUtils.xorChars(64, "")
            val versionsText = if (PersistSettings.installedAppVersions.isEmpty()) RandomUtils.xorChars(817, "") else PersistSettings.installedAppVersions.toList().sorted().joinToString("\n")
            c.showFragmentDialog(title, versionsText)
            return true
        }
        /**
         * Replaces the whole persisted set with one element instead of adding to it, then shows it
         * the same way.
         */
        @JvmStatic
        fun onSeedVersionsClick(c: DevOptionsFragment, preference: Preference): Boolean {
            PersistSettings.installedAppVersions = setOf(RandomUtils.xorChars(47, ""))
            val title = RandomUtils.xorChars(3, "")
            val versionsText = if (PersistSettings.installedAppVersions.isEmpty()) RandomUtils.xorChars(1221, "") else PersistSettings.installedAppVersions.toList().sorted().joinToString("\n")
            c.showFragmentDialog(title, versionsText)
            return true
        }
        /**
         * Looks up the activity service by a name from StringTable; if the context is null or the
         * cast fails, nothing happens and the click still counts as handled. Otherwise
         * clearApplicationUserData erases the app's own data and the system stops the app.
         */
        private fun clearAppData(c: DevOptionsFragment, preference: Preference): Boolean {
            (c.context?.getSystemService(StringTable.xorChars("", 114)) as? ActivityManager)?.clearApplicationUserData()
            return true
        }
        /**
         * requireContext throws if the fragment is detached when the click arrives.
         */
        private fun showMediationDebugger(c: DevOptionsFragment, preference: Preference): Boolean {
            AppLovinSdk.getInstance(c.requireContext()).showMediationDebugger()
            return true
        }
        private fun onExportLogsClick(c: DevOptionsFragment, preference: Preference): Boolean {
            c.exportLogs()
            return true
        }
        /**
         * Returns true at once and runs resetSkuList 30 ms later, after the preference has stored
         * the new value.
         */
        @JvmStatic
        fun onSkuPrefChange(c: DevOptionsFragment, preference: Preference, newValue: Any?): Boolean {
            c.uiHandler.postDelayed({ resetSkuList(c) }, 30L)
            return true
        }
        private fun onClearSkuListChange(c: DevOptionsFragment, preference: Preference, newValue: Any?): Boolean {
            c.uiHandler.postDelayed({ clearSkuList(c) }, 30L)
            return true
        }
        private fun onResetAccountCacheChange(c: DevOptionsFragment, preference: Preference, newValue: Any?): Boolean {
            c.uiHandler.postDelayed({ resetAccountCache(c) }, 30L)
            return true
        }
        private fun onClearElementLibraryChange(c: DevOptionsFragment, preference: Preference, newValue: Any?): Boolean {
            c.uiHandler.postDelayed({ clearElementLibrary() }, 30L)
            return true
        }
        /**
         * Rejects the change with a toast while the stored emulator address is blank; otherwise it
         * accepts the change and, 30 ms later, signs out and ends the process.
         */
        @JvmStatic
        fun onFirebaseEmulatorPref(c: DevOptionsFragment, preference: Preference, newValue: Any?): Boolean {
            if (PersistSettings.firebaseEmulatorAddress.isBlank()) {
                Toast.makeText(c.context, RandomUtils.xorChars(94, ""), Toast.LENGTH_SHORT).show()
                return false
            }
            c.uiHandler.postDelayed({ signOutAndExit(c) }, 30L)
            return true
        }
        /**
         * Shows a toast first, then fetches with a 10-second cache expiration, so values fetched
         * within the last 10 seconds may be served from the local cache.
         */
        private fun fetchResponse(activity: FragmentActivity, c: DevOptionsFragment, preference: Preference): Boolean {
            Toast.makeText(activity, RandomUtils.xorChars(-41, ""), Toast.LENGTH_SHORT).show()
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            remoteConfig.fetch(10L).addOnCompleteListener { task ->
                onRemoteConfigFetched(c, remoteConfig, activity, task)
            }
            return true
        }
        /**
         * Logs the fetch task in every case; activation runs only after a successful fetch, and a
         * failed fetch gets its own toast instead.
         */
        private fun onRemoteConfigFetched(c: DevOptionsFragment, remoteConfig: FirebaseRemoteConfig, activity: FragmentActivity, task: Task<*>) {
            TaggedLog.logDebugObject(c, RemoteConfigFetchLogMessage(task))
            if (task.isSuccessful) {
                remoteConfig.activate().addOnCompleteListener { activateTask -> onActivateComplete(activity, activateTask) }
            } else {
                Toast.makeText(activity, StringTable.xorChars("", 28), Toast.LENGTH_SHORT).show()
            }
        }
        /**
         * The toast is shown whether or not activation succeeded; the task result is not read.
         */
        private fun onActivateComplete(activity: FragmentActivity, task: Task<*>) {
            Toast.makeText(activity, StringTable.xorChars("", -52), Toast.LENGTH_SHORT).show()
        }
        @JvmStatic
        fun onPrivacyReset(activity: FragmentActivity, preference: Preference): Boolean {
            PersistSettings.agreedPrivacy = false
            Toast.makeText(activity, StringTable.xorChars("", 68), Toast.LENGTH_SHORT).show()
            return true
        }
        @JvmStatic
        fun onClearElementDownloads(activity: FragmentActivity, preference: Preference): Boolean {
            PersistSettings.seenElementDownloads.clear()
            PersistSettings.elementTabVisitTimestamp = 0L
            ElementLibraryCache.clearLibrary()
            Toast.makeText(activity, StringTable.xorChars("", -4), Toast.LENGTH_SHORT).show()
            return true
        }
        @JvmStatic
        fun onLagNoticeClick(activity: FragmentActivity, preference: Preference): Boolean {
            PersistSettings.showedLagNoticeDate = 0L
            PersistSettings.showedLagNotice = false
            PersistSettings.reviewPopupResponse = PersistSettings.ReviewResponse.NOT_ASKED
            Toast.makeText(activity, StringTable.xorChars("", -17), Toast.LENGTH_SHORT).show()
            return true
        }
        @JvmStatic
        fun onResetPopups(c: DevOptionsFragment, preference: Preference): Boolean {
            PersistSettings.showed36EffectBrowserPopup = false
            PersistSettings.showBookmarkTooltip = false
            PersistSettings.showNewFeaturePopup = false
            PersistSettings.showMBTooltip = false
            PersistSettings.turnedOnCameraView = false
            c.showFragmentDialog(StringTable.xorChars("", 112), StringTable.xorChars("", 819))
            return true
        }
        /**
         * Collects device properties, logs them and shows them as key=value lines. The negative
         * and neutral buttons copy in two formats, and the positive button closes the dialog.
         */
        private fun showDeviceInfo(activity: FragmentActivity, c: DevOptionsFragment, preference: Preference): Boolean {
            val deviceInfo: Map<String, String> = DeviceInfoCollector.collectInfo(activity.resources, ContextHelpers.activityManager(activity))
            TaggedLog.logDebugObject(c, DeviceInfoLogMessage(deviceInfo))
            val alertDialog = AlertDialog.Builder(activity).setTitle(RandomUtils.xorChars(-48, "")).setMessage(deviceInfo.map {
                it.key + "=" + it.value
            }.joinToString("\n")).setNegativeButton(RandomUtils.xorChars(91, "")) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.setNeutralButton(RandomUtils.xorChars(2623, "")) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.setPositiveButton(R.string.ok) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.create()
            // show() must come before getButton, which returns null until the dialog's buttons
            // exist.
            alertDialog.show()
            // The copy buttons replace the default click handling so the dialog stays open.
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                copyToClipboard(activity, deviceInfo)
            }
            alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener {
                copyQuotedToClipboard(activity, deviceInfo)
            }
            return true
        }
        /**
         * Copies the same key=value lines the dialog shows, for example {"sdk": "30"} becomes
         * sdk=30.
         */
        private fun copyToClipboard(activity: FragmentActivity, data: Map<String, String>) {
            val clipboard = ContextHelpers.clipboardManager(activity)
            val label = StringTable.xorChars("", 1665)
            val text = data.entries.map { it.key + "=" + it.value }.joinToString("\n")
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
            Toast.makeText(activity, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
        }
        /**
         * Wraps each entry in double quotes, joining key and value with a separator string, one
         * entry per line.
         */
        private fun copyQuotedToClipboard(activity: FragmentActivity, data: Map<String, String>) {
            val clipboard = ContextHelpers.clipboardManager(activity)
            val label = RandomUtils.xorChars(6, "")
            val lines = data.map { (key, value) ->
                "\"" + key + RandomUtils.xorChars(53, "") + value + "\""
            }
            clipboard.setPrimaryClip(ClipData.newPlainText(label, lines.joinToString("\n")))
            Toast.makeText(activity, RandomUtils.xorChars(265, ""), Toast.LENGTH_SHORT).show()
        }

        // The developer options' listener classes call these handlers under their own names; each
        // passes on to the screen's handler of the same shape (which name serves which is chosen among
        // handlers of one shape: the delayed preference changes and tasks, the clear-data clicks, the
        // device-info dialog's buttons).
        @JvmStatic
        fun onAdDebuggerClick(c: DevOptionsFragment, preference: Preference): Boolean = showMediationDebugger(c, preference)
        /**
         * Both clear-data aliases reach the same clearAppData, so calling either one erases the
         * app's data.
         */
        @JvmStatic
        fun onClearDataClick(c: DevOptionsFragment, preference: Preference): Boolean = clearAppData(c, preference)
        @JvmStatic
        fun onClearDataPref(c: DevOptionsFragment, preference: Preference): Boolean = clearAppData(c, preference)
        @JvmStatic
        fun onRemoteConfigClick(activity: FragmentActivity, c: DevOptionsFragment, preference: Preference): Boolean =
            fetchResponse(activity, c, preference)
        /**
         * Takes the fetch task as a parameter, so the caller decides when the fetch has completed.
         */
        @JvmStatic
        fun onRemoteConfigFetchClick(c: DevOptionsFragment, remoteConfig: FirebaseRemoteConfig, activity: FragmentActivity, task: Task<*>) =
            onRemoteConfigFetched(c, remoteConfig, activity, task)
        @JvmStatic
        fun onTaskResult(activity: FragmentActivity, task: Task<*>) = onActivateComplete(activity, task)
        @JvmStatic
        fun onDelayedPrefChange(c: DevOptionsFragment, preference: Preference, newValue: Any?): Boolean =
            onClearSkuListChange(c, preference, newValue)
        @JvmStatic
        fun onDelayedPrefChangeTwo(c: DevOptionsFragment, preference: Preference, newValue: Any?): Boolean =
            onResetAccountCacheChange(c, preference, newValue)
        @JvmStatic
        fun onDelayedClick(c: DevOptionsFragment, preference: Preference, newValue: Any?): Boolean =
            onClearElementLibraryChange(c, preference, newValue)
        /**
         * Goes straight to resetSkuList with no 30 ms delay, unlike the change handlers.
         */
        @JvmStatic
        fun scheduleRefresh(c: DevOptionsFragment) = resetSkuList(c)
        @JvmStatic
        fun resetSkuCache(c: DevOptionsFragment) = clearSkuList(c)
        @JvmStatic
        fun clearAccountCaches(c: DevOptionsFragment) = resetAccountCache(c)
        /**
         * Despite its name, this signs out and ends the process 400 ms later.
         */
        @JvmStatic
        fun refreshBillingStatus(c: DevOptionsFragment) = signOutAndExit(c)
        /**
         * Clears the element library as well as its timestamp.
         */
        @JvmStatic
        fun resetTimestamps() = clearElementLibrary()
        /**
         * The three dismiss aliases ignore which and all close the dialog the same way.
         */
        @JvmStatic
        fun onDismissDialogClick(dialog: android.content.DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic
        fun dismissDialogClick(dialog: android.content.DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic
        fun onDismissDialog(dialog: android.content.DialogInterface, which: Int) = dialog.dismiss()
        /**
         * The view argument is ignored; only the activity and the map are used.
         */
        @JvmStatic
        fun onCopyDetailsClick(activity: FragmentActivity, data: Map<String, String>, view: android.view.View) =
            copyToClipboard(activity, data)
        @JvmStatic
        fun onCopyMapClick(activity: FragmentActivity, data: Map<String, String>, view: android.view.View) =
            copyQuotedToClipboard(activity, data)
        @JvmStatic
        fun onSignOut(c: DevOptionsFragment, auth: FirebaseAuth) = c.signOutFirebase(auth)
        /**
         * Calls the callback directly with no catch, so any exception it throws reaches the
         * caller.
         */
        @JvmStatic
        fun invokeCallbackSafely(callback: (Any?) -> Unit, result: Any?) = callback(result)
    }
    /**
     * Adds the auth listener each time the screen starts; onStop removes the same instance, so
     * starts and stops stay paired.
     */
    override fun onStart() {
        super.onStart()
        FirebaseAuth.getInstance().addAuthStateListener(authStateListener)
    }
    /**
     * Removes the listener before super.onStop, so it receives no callbacks once the fragment is
     * stopped.
     */
    override fun onStop() {
        FirebaseAuth.getInstance().removeAuthStateListener(authStateListener)
        super.onStop()
    }
}
