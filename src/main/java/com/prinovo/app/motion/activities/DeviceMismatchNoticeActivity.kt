package com.prinovo.app.motion.activities

import shared.strings.StringConstants
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import build.BuildConfig
import com.prinovo.app.motion.persist.PersistSettings
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.binding.DeviceMismatchNoticeBinding
import app.device.DeviceCaps
import util.StringDecoder
import text.StringTable
import app.util2.ContextHelpers
import util.HashUtils
import java.text.DateFormat
import java.util.Date

// Shows version, build and device details, and reports whether a known signing certificate is present.
class DeviceMismatchNoticeActivity : DeviceMismatchNoticeBaseActivity() {
    open class Exception : RuntimeException()

    /**
     * Set by onCreate before any view access; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DeviceMismatchNoticeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated and set as content first, because every later step writes
        // into views held by the binding.
        binding = DeviceMismatchNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // GET_SIGNATURES requests packageInfo.signatures, which both the hash list and the match
        // check read. With two certificates, signatureHashes becomes 16 characters, 8 per
        // certificate, joined with no separator.
        val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        val versionName = packageInfo.versionName
        val versionCode = packageInfo.versionCode
        // Date takes epoch milliseconds, so TIMESTAMP is read as such and formatted in the default
        // locale's date-time style.
        val buildTime = DateFormat.getDateTimeInstance().format(Date(BuildConfig.TIMESTAMP.toLong()))

        // First 8 hex digits of each signing certificate hash
        val signatureHashes = packageInfo.signatures!!.map { signature ->
            HashUtils.toHex(HashUtils.sha1(signature.toByteArray())).substring(0..7)
        }.joinToString("")

        val versionText = buildString {
            append(versionName)
            append(StringTable.decode(StringConstants.VERSION_SEPARATOR, 130))
            // The decoded text serves as a format pattern, with versionCode as its argument.
            append(StringTable.decode("", 5).format(versionCode))
            append(')')
            // The extra suffix appears only while PersistSettings.emulatingGLSLMinMaxClamp is set;
            // otherwise nothing is appended.
            append(if (PersistSettings.emulatingGLSLMinMaxClamp) StringTable.decode("", 8) else "")
        }

        val buildText = buildString {
            // take(7) keeps at most seven characters, and shorter text is kept whole.
            append(StringTable.decode("", 6).take(7))
            append('.')
            append(signatureHashes)
            append(StringTable.decode("", 161))
            append(buildTime)
            append(')')
        }

        val memoryInfo = ActivityManager.MemoryInfo()
        // getMemoryInfo fills the passed object in place; its availMem and totalMem, in bytes,
        // feed the memory line of the message.
        ContextHelpers.getActivityManager(this).getMemoryInfo(memoryInfo)

        // The ABIs are joined in the order Build lists them, with no separator, and this one
        // string goes to both analytics and the message.
        val abis = Build.SUPPORTED_ABIS.joinToString("")

        // Compares the reversed hash prefix of each certificate against a known value
        val hasKnownSignature = packageInfo.signatures!!.any { signature ->
            HashUtils.toHex(HashUtils.sha1(signature.toByteArray())).substring(0..7).reversed() ==
                StringTable.decode("", 41)
        }

        // Logged on every onCreate, with the joined hashes, the ABI string and the match result
        // under decoded keys.
        FirebaseAnalytics.getInstance(this).logEvent(StringTable.decode("", 5), Bundle().apply {
            putString(StringTable.decode("", 1035), signatureHashes)
            putString(StringTable.decode("", 78), abis)
            putBoolean(StringTable.decode("", -88), hasKnownSignature)
        })

        // The match uses the same 8-digit prefix reversed, so a prefix abcdef12 is compared as
        // 21fedcba. Only a match replaces the title and footer; otherwise the layout's own texts
        // stay.
        if (hasKnownSignature) {
            binding.titleText.text = StringTable.decode("", 4)
            binding.footerText.text = StringTable.decode("", 165)
        }

        // Only some lines end with an explicit newline, so the rest of the text's layout depends
        // on what the decoded labels contain.
        val message = buildString {
            append(StringTable.decode("", 3)).append(versionText).append('\n')
            append(StringTable.decode("", 115)).append(buildText).append('\n')
            append(StringTable.decode("", 70)).append(Build.VERSION.RELEASE).append('\n')
            append(StringTable.decode("", 6)).append(toDisplayName(Build.MANUFACTURER)).append(' ').append(Build.MODEL)
            append(StringTable.decode("", 6)).append(Build.PRODUCT).append(StringTable.decode("", 1485))
            append(StringTable.decode("", 96)).append(DeviceCaps.getDeviceInfo().summary())
            append(StringTable.decode("", 105)).append(Build.BOARD).append(StringTable.decode("", -62))
            append(StringTable.decode("", 65)).append(formatSizeDetailed(memoryInfo.availMem))
            append(StringTable.decode("", 5)).append(formatSizeDetailed(memoryInfo.totalMem)).append(StringTable.decode("", -4))
            append(StringTable.decode("", 74)).append(abis).append('\n')
        }
        binding.messageText.text = message

        binding.confirmButton.setOnClickListener(AXR(this))
    }

    /**
     * The store handler sits in the companion object so it can be called statically with the
     * activity passed in. Inside with(activity), startActivity runs on that activity.
     */
    companion object {
        /** The store button opens the app's store page, or its web page where no store app takes it. */
        @JvmStatic
        fun onStoreClick(activity: DeviceMismatchNoticeActivity, view: View) = with(activity) {
            try {
                val intent = Intent(StringDecoder.decode(279, ""), Uri.parse(StringDecoder.decode(10, "")))
                // NO_HISTORY keeps the opened page out of the history stack, and MULTIPLE_TASK
                // with NEW_DOCUMENT opens it as its own document task.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // The fallback intent carries no flags and is not guarded, so if it also finds no
                // activity, ActivityNotFoundException leaves onStoreClick.
                startActivity(Intent(StringDecoder.decode(3087, ""), Uri.parse(StringDecoder.decode(3, ""))))
            }
        }
    }
}

/** A maker's name as shown: its first letter upper case. */
private fun toDisplayName(name: String): String = name.capitalizeFirst()
