package com.prinovo.app.motion.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.brimedex.Concierge
import app.privacy.banner.SettingsFragment
import app.ui.binding.SettingsBinding
import app.util.DeviceHelper
import app.version.SupportLegalSource
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import kotlinx.coroutines.launch

/**
 * The about screen: the app's version and its rows (privacy settings, licences, feedback, share,
 * copying the diagnostic map), the diagnostic dialog, and the version's opener of the developer settings.
 */
class AboutActivity : BaseActivity() {

    /** The app's ids, the diagnostic map's content ([AboutActivityInjector]). */
    lateinit var languageView: Concierge

    /** The user's licences ([AboutActivityInjector]). */
    lateinit var accountViewModel: LicenseManager

    /** Customer support, handed out once the settings are ready. */
    lateinit var supportLegal: SupportLegalSource

    lateinit var binding: SettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsBinding.inflate(layoutInflater)!!
        setContentView(binding.root)
        binding.actionButton.setOnClickListener(AboutActivityClickListener(this))
        binding.versionText.text = "${DeviceHelper.getVersionName(this)} (${DeviceHelper.getVersionCode(this)})"
        binding.versionText.setOnClickListener(AboutActivityClickListenerC(this))
        binding.linkText.setOnClickListener(AboutActivityOpenListener(this))
        binding.labelText.setOnClickListener(AboutActivityClickListener3(this))
        binding.footerText.setOnClickListener(AboutClickListener2(this))
        binding.hintText.setOnClickListener(AboutActivityActionListener(this))
        lifecycleScope.launch { DiagnosticDialogCoroutine.bindDiagnostics(this@AboutActivity) }
        // The privacy settings' back and buttons send their result (as to the home screen): they close.
        supportFragmentManager.setFragmentResultListener(util.StringDecoder.decode(94, ""), this) { _, _ -> supportFragmentManager.popBackStack() }
    }

    /** The diagnostic dialog: the diagnostic map's entries, each copied on a tap. */
    object DiagnosticDialog {
        fun show(activity: AboutActivity, map: Map<String, String>): AlertDialog {
            val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
            for ((name, value) in map) {
                list.addView(TextView(activity).apply {
                    text = "$name: $value"
                    setOnClickListener(AboutActivityClickListener4(activity, value))
                })
            }
            return AlertDialog.Builder(activity)
                .setTitle(R.string.about_diagnostics)
                .setView(list)
                .setPositiveButton(android.R.string.ok, BaseFragment3())
                .setNegativeButton(android.R.string.cancel, Environment2())
                .show()
        }

        /** The dialog's buttons. */
        object DiagnosticDialogCoroutine {
            /** OK: the dialog closes by itself. */
            @JvmStatic
            fun onNoOpClick(dialog: DialogInterface, which: Int) {
            }

            @JvmStatic
            fun onDismissClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
            }
        }
    }

    /** Gathers the diagnostic map (the app's ids, by name) and binds the rows that show and copy it. */
    object DiagnosticDialogCoroutine {
        suspend fun bindDiagnostics(activity: AboutActivity) {
            val map = activity.languageView.getAllIds().sortedBy { it.name }.associate { it.name to it.value }
            activity.binding.menuButton.setOnClickListener(MapButtonClickListener(activity, map))
            activity.binding.detailText.setOnClickListener(AboutActivityMapClickListener(activity, map))
        }

        object Callbacks {
            /** A tapped entry of the dialog: its value is copied. */
            @JvmStatic
            fun onCopyClick(activity: AboutActivity, url: String, view: View?) {
                copyToClipboard(activity, url)
            }
        }
    }

    companion object {
        /** The close button. */
        @JvmStatic
        fun `onCreate$lambda$0`(activity: AboutActivity, view: View?) {
            activity.finish()
        }

        /** The version: opens the developer settings. */
        @JvmStatic
        fun onVersionClicked(activity: AboutActivity, view: View?) {
            activity.startActivity(Intent(activity, DevSettingsActivity::class.java))
        }

        /** Opens the privacy settings over the screen, on the back stack. */
        @JvmStatic
        fun onPrivacyClick(activity: AboutActivity, view: View?) {
            activity.supportFragmentManager.beginTransaction()
                .addToBackStack(null)
                .add(android.R.id.content, SettingsFragment.FACTORY.newInstance(false))
                .commit()
        }

        /** Shows the user's licences. */
        @JvmStatic
        fun onLicenseClick(activity: AboutActivity, view: View?) {
            val licenses = activity.accountViewModel.getLicenses()
            AlertDialog.Builder(activity).apply {
                setTitle(R.string.about_licenses)
                if (licenses.isEmpty()) setMessage(R.string.about_no_licenses) else setMessage(licenses.joinToString("\n"))
                setPositiveButton(android.R.string.ok, AboutDialogClickListener())
            }.show()
        }

        /** The licence dialog's button. */
        @JvmStatic
        fun onDialogDismiss(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** Sends feedback to customer support with the app's version; nothing while support isn't ready. */
        @JvmStatic
        fun onFeedbackClick(activity: AboutActivity, view: View?) {
            val support = activity.supportLegal.getCustomerSupport() ?: return
            activity.lifecycleScope.launch {
                support.sendEmail(
                    context = activity,
                    emails = emptyList(),
                    message = activity.binding.versionText.text.toString(),
                    subject = activity.getString(R.string.about_feedback),
                )
            }
        }

        /** Shares the app by its name. */
        @JvmStatic
        fun onShareClick(activity: AboutActivity, view: View?) {
            val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.applicationInfo.loadLabel(activity.packageManager).toString())
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.about_share)))
        }

        /** Opens the diagnostic dialog on the map. */
        @JvmStatic
        fun onMapButtonClick(activity: AboutActivity, map: Map<*, *>, view: View?) {
            @Suppress("UNCHECKED_CAST")
            DiagnosticDialog.show(activity, map as Map<String, String>)
        }

        /** Copies the whole diagnostic map, an entry a line. */
        @JvmStatic
        fun onCopyMapClick(activity: AboutActivity, map: Map<*, *>, view: View?) {
            copyToClipboard(activity, map.entries.joinToString("\n") { "${it.key}: ${it.value}" })
        }

        private fun copyToClipboard(activity: Activity, text: String) {
            // Looked up by its class: ContextHelpers' lookup names the service by a hidden text, which reads empty here.
            activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText(null, text))
            Toast.makeText(activity, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
        }
    }
}
