/*
 * Turns the broadcast sent after a share chooser pick into a ShareTarget and hands it to the
 * callback that ShareHelper holds. A ComponentName found among the extras becomes a
 * ComponentShareTarget with its package, label, short component string and ShareHelper's last MIME
 * type; otherwise a MessageShareTarget is sent. Nothing is delivered when that callback reference
 * is null or empty.
 */
package com.prinovo.share

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import java.util.Locale
import app.logging2.TaggedLog
import util.StringDecoder
import util.RandomUtils

class ChooserResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null || intent.extras == null) {
            postMessage(StringDecoder.decode("", 19))
            return
        }
        
        val pkgManager = context.packageManager
        // Takes the first extra value of type ComponentName under any key, in the key set's
        // iteration order.
        val chosenComponent = intent.extras?.keySet()?.map{ intent.extras?.get(it) }?.filterIsInstance<ComponentName>()?.firstOrNull()
        if (chosenComponent != null) {
            val packageName = chosenComponent.packageName
            val componentName = chosenComponent.flattenToShortString()
            // Label of the chosen app, resolved with an English locale; empty if it cannot be loaded
            val label: String = runCatching {

                val appInfo = pkgManager.getApplicationInfo(chosenComponent.packageName,
                    PackageManager.GET_META_DATA )

                // Loading the target's resources under an English locale gives a label independent
                // of the device language.
                val configuration = Configuration()
                configuration.setLocale(Locale.ENGLISH)
                val englishResources = pkgManager.getResourcesForApplication(appInfo)
                englishResources.updateConfiguration(configuration, context.resources.displayMetrics)

                englishResources.getString(appInfo.labelRes)
            }.getOrDefault("")


            TaggedLog.logDebugObject(this) { RandomUtils.decode(1925, "") + packageName + RandomUtils.decode(517, "") + label + RandomUtils.decode(1025, "") + componentName }

            // Without a pending callback the pick is dropped silently; the return keeps the
            // fallback message from also being sent.
            ShareHelper.getPendingCallbackRef()?.get()?.invoke(ShareTarget.ComponentShareTarget(packageName, label, componentName, ShareHelper.getLastMimeType()))

            return
        }



        postMessage(StringDecoder.decode("", -56))
    }

    private fun postMessage(message: String) {
        ShareHelper.getPendingCallbackRef()?.get()?.invoke(ShareTarget.MessageShareTarget(message))
    }
}
