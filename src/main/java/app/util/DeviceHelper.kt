/*
 * Reads device build fields and the app's own package info, and copies text to the clipboard. Each
 * build property reads Build again on every access and turns a null field into an empty string.
 * The version lookups query the package manager for the running package, and on any failure they
 * log it and return an empty name or a zero code.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.content.pm.PackageInfoCompat
import util.StringDecoder
import util.RandomUtils

/**
 * Device and app information utilities.
 */
object DeviceHelper {
    val osVersion: String get() = Build.VERSION.RELEASE ?: ""
    val sdkVersion: Int get() = Build.VERSION.SDK_INT
    val manufacturer: String get() = Build.MANUFACTURER ?: ""
    val model: String get() = Build.MODEL ?: ""
    val buildId: String get() = Build.ID ?: ""
    
    fun getPackageName(context: Context): String {
        return context.packageName
    }
    
    fun getVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            Log.e(RandomUtils.xorChars(403, ""), RandomUtils.xorChars(-62, ""), e)
            ""
        }
    }
    
    fun getVersionCode(context: Context): Long {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // PackageInfoCompat returns the long version code on every API level, so callers never
            // branch on SDK.
            PackageInfoCompat.getLongVersionCode(packageInfo)
        } catch (e: Exception) {
            Log.e(StringDecoder.decode("", 3), StringDecoder.decode("", 1197), e)
            0L
        }
    }
    
    fun copyToClipboard(
        context: Context,
        label: String = "",
        text: String
    ) {
        // A null service is skipped by the safe call, so nothing is copied; the label defaults to
        // empty.
        val clipboard = context.getSystemService(StringDecoder.decode("", 3)) as ClipboardManager?
        val clip = ClipData.newPlainText(label, text)
        clipboard?.setPrimaryClip(clip)
    }
}
