/*
 * Builds an Intent that opens a URL, aimed at a specific package when that package is installed
 * and carrying the plain URL otherwise.
 */
@file:JvmName("LinkIntents")

package com.prinovo.app.motion.activities.main

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import util.StringDecoder

fun Context.createLinkIntent(url: String): Intent {
    val packageManager = this.packageManager
    val intent = Intent(StringDecoder.decode(93, ""))
    try {
        // When the package is missing, getPackageInfo throws NameNotFoundException, and the empty
        // catch sends that case to the fallback below.
        if (packageManager.getPackageInfo(StringDecoder.decode(5, ""), 0) != null) {
            // When the package is installed, link it with the part after the last delimiter of the url
            val suffix = (if (url.endsWith("")) url.dropLast(1) else url).substringAfterLast("")
            intent.data = Uri.parse(StringDecoder.decode(155, "") + suffix)
            intent.`package` = StringDecoder.decode(14, "")
            return intent
        }
    } catch (e: PackageManager.NameNotFoundException) {
    }
    // In the fallback, the intent keeps its decoded action and takes the original url unchanged,
    // with no package set.
    intent.data = Uri.parse(url)
    return intent
}
